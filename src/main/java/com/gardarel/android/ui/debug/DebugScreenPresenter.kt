/*
 * Builds the rows of a debug screen and holds the state it shows: a loading-then-success row list,
 * the chosen environment name, A/B experiment rows and one-shot toast texts. Construction fills
 * the experiment list and runs loadPage, which builds all rows once from the config, store, remote
 * config and debug actions. onOverrideChanged rebuilds only the experiment list, and inquiry
 * results become toast messages.
 */
package com.gardarel.android.ui.debug

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.gardarel.Environment
import com.gardarel.models.AppConfig
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import com.gardarel.utils.abtest.ABTestExperiment
import com.gardarel.utils.abtest.RemoteConfigRepository
import com.jalrador.sdk.inquiry.Inquiry
import javax.inject.Inject
import kotlinx.coroutines.launch

class DebugScreenPresenter @Inject constructor(
    private val appConfig: AppConfig,
    private val remoteConfigManager: RemoteConfigRepository,
    private val environment: Environment,
    private val store: Store,
) : ViewModel() {

    val items = MutableLiveData<Resource<List<DebugScreenItemType>>>()
    val selectedEnvironment = MutableLiveData("Staging")
    val toastMessage = LiveEvent<String>()

    /**
     * Built from the experiments at construction; onOverrideChanged replaces it so observers see
     * the new override state.
     */
    val experiments: MutableLiveData<List<DebugScreenItemType.ABTestExperimentItem>> =
        MutableLiveData(remoteConfigManager.allExperiments.map {
            DebugScreenItemType.ABTestExperimentItem(it)
        })
    val onOverrideChanged: (experiment: ABTestExperiment<*>, enabled: Boolean) -> Unit =
        { experiment, enabled ->
            experiment.setOverrideEnabled(enabled)
            refreshExperiments()
        }

    init {
        loadPage()
    }

    private fun refreshExperiments() {
        experiments.value =
            remoteConfigManager.allExperiments.map { DebugScreenItemType.ABTestExperimentItem(it) }
    }

    private fun loadPage() {
        viewModelScope.launch {
            // Keeps any rows already shown as the Loading data, so a reload does not blank the
            // list; on the first load that data is null.
            items.value = Loading(items.value?.data)
            val rows = prepareRows()
            items.value = Success(rows)
        }
    }

    private fun prepareRows(): List<DebugScreenItemType> {
        return mutableListOf<DebugScreenItemType?>().apply {
            add(DebugScreenItemType.EnvironmentSelectionItem(environment = environment))
            add(DebugScreenItemType.ImpersonationSettingItem(impersonatedId = store.impersonatedId))
            // Shows On when the cache is not bypassed; choosing On (true) sets byPassCache to
            // false, and choosing Off sets it to true.
            add(
                DebugScreenItemType.OnOffSelectionItem(
                    "Caching",
                    !appConfig.byPassCache
                ) { appConfig.byPassCache = !it })
            addAll(remoteConfigManager.allExperiments.map {
                DebugScreenItemType.ABTestExperimentItem(it)
            })
            // Adds one action row for each nested class of DebugAction, using its object instance.
            addAll(DebugAction::class.nestedClasses
                .map { it.objectInstance as DebugAction }
                .map { DebugScreenItemType.DebugActionItem(it) })
        }.filterNotNull()
    }

    fun onEnvironmentChanged(selectedEnvironment: String) {
        // postValue can be called from any thread, and the value is delivered later on the main
        // thread.
        this.selectedEnvironment.postValue(selectedEnvironment)
    }

    fun onPersonaResponseReceived(result: Inquiry.Response) {
        toastMessage.value = when (result) {
            is Inquiry.Response.Success -> "Success"
            is Inquiry.Response.Failure -> "Failure"
            Inquiry.Response.Cancel -> "Cancel"
            is Inquiry.Response.Error -> "Error"
        }
    }

    /**
     * Compares against a fixed request code to tell which activity results belong to the inquiry
     * flow.
     */
    fun isPersonaResponse(requestCode: Int) = requestCode == 7377
}
