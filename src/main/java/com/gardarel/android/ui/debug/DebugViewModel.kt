/*
 * Holds the debug screen's state and rebuilds its row list whenever a setting changes. loadItems
 * runs on viewModelScope: it first publishes Loading with the previous rows, then adds
 * environment, impersonation, caching, remote-config, A/B test and action rows according to the
 * config and login state, and finally publishes Success. Pending environment and impersonation
 * choices sit in LiveData until their apply callbacks persist them and emit a DebugAction through
 * actionEvent. Row callbacks write back into this object and trigger another rebuild.
 */
package com.gardarel.android.ui.debug

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation4.SessionManager
import app.models.ListingFormState
import app.remoteconfig.RemoteConfigRepository
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import com.gardarel.android.ui.debug.DebugItem.ActionItem
import com.gardarel.android.ui.debug.DebugItem.CachingItem
import com.gardarel.android.ui.debug.DebugItem.EnvironmentItem
import com.gardarel.android.ui.debug.DebugItem.ExperimentItem
import com.gardarel.android.ui.debug.DebugItem.ImpersonationOption
import com.gardarel.android.ui.debug.ImpersonationState.Impersonated
import com.gardarel.android.ui.debug.ImpersonationState.Unimpersonated
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import environment.AppEnvironment
import app.remoteconfig.RemoteConfigFlag
import app.ui.bridge.InvertFlagLambda

/**
 * Preference key under which saveEnvironmentAndRestart stores the chosen environment's id.
 */
internal const val KEY_ENV_STRING = "debugEnvironment"

class DebugViewModel(
    val appConfig: ListingFormState,
    val remoteConfigManager: RemoteConfigRepository,
    val environmentAtStartOfScreen: AppEnvironment,
    val sessionManager: SessionManager,
    val store: UserPreferences,
    val abTestRepository: com.gardarel.utils.abtest.RemoteConfigRepository
) : ViewModel() {

    /**
     * Screen rows wrapped in a Resource; it stays empty until the first loadItems coroutine sets
     * it.
     */
    val items = MutableLiveData<Resource<List<DebugItem>>>()
    /**
     * Pending environment choice, compared with environmentAtStartOfScreen to decide whether the
     * apply button shows.
     */
    val environment = MutableLiveData(environmentAtStartOfScreen)

    val userIdEvent = SingleLiveEvent<String>()
    val experiments = MutableLiveData(remoteConfigManager.allFeatures.map { ExperimentItem(it) })

    /**
     * Forces the flag's value, then maps all features into fresh ExperimentItem objects so
     * observers of experiments get a new list; items itself is not rebuilt here.
     */
    val experimentToggleHandler = { experiment: RemoteConfigFlag<*>, value: Boolean ->
        experiment.setForced(value)
        experiments.value = remoteConfigManager.allFeatures.map { ExperimentItem(it) }
    }

    /**
     * Read from the store once, at construction. The impersonation apply button shows only while
     * the pending setting is not equal to this value.
     */
    private val initialSetting = store.getImpersonatedUserId()?.let { Impersonated(it) } ?: Unimpersonated

    val impersonationSetting = MutableLiveData(initialSetting)

    val actionEvent = SingleLiveEvent<DebugAction>()

    /**
     * Builds the first list right away, so observers get rows without any user action.
     */
    init {
        loadItems()
    }

    /**
     * Records the picked environment and rebuilds, so the environment row's apply button reflects
     * whether the choice differs from the start value.
     */
    fun environmentChanged(environment: AppEnvironment) {
        this.environment.value = environment
        loadItems()
    }

    /** Rebuild the state of the screen. Call this at any point where an update *may* be necessary */
    private fun loadItems() {
        // Passes the old rows along in Loading, so the UI can keep them while the new list is
        // built.
        viewModelScope.launch {
            items.value = Loading(items.value?.data)

            val newItems = mutableListOf<DebugItem>()

            val currentEnv = environment.value
            // Add environment selection when enabled in the app config
            if (appConfig.isEnabled()) {
                // The !! relies on environment staying non-null; it starts from
                // environmentAtStartOfScreen.
                newItems += EnvironmentItem(
                    environment = currentEnv!!,
                    showApplyButton = currentEnv != environmentAtStartOfScreen,
                    onApplyClicked = this@DebugViewModel::saveEnvironmentAndRestart,
                    onEnvironmentChanged = this@DebugViewModel::environmentChanged
                )
            }

            // Add the impersonation settings
            if (sessionManager.isLoggedIn()) {
                // The !! holds because impersonationSetting starts from a non-null initialSetting
                // and is assigned only non-null states in this class.
                val currentSetting = impersonationSetting.value!!
                val impersonated = currentSetting is Impersonated

                newItems += ImpersonationOption(
                    selectedImpersonationSetting = currentSetting,
                    showUserIdInput = impersonated,
                    showApplyButton = currentSetting != initialSetting,
                    enableApplyButton = currentSetting is Unimpersonated || (currentSetting as? Impersonated)?.userId != null,
                    onEnableSwitchChanged = { enabled ->
                        impersonationSetting.value =
                            if (enabled) Impersonated(null) else Unimpersonated

                        loadItems() // Full refresh, new Impersonation setting may enable/disable apply button
                    },
                    onUserIdUpdated = { userId ->
                        if (currentSetting is Impersonated) {
                            // currentSetting is the snapshot captured when this row was built.
                            // Because switching rebuilds the row, an id is stored only while that
                            // snapshot is Impersonated.
                            impersonationSetting.value  = Impersonated(userId)
                            loadItems()
                        }
                    },
                    onApplyClicked = {
                        val selectedImpersonation = impersonationSetting.value

                        val selectedUserId = (selectedImpersonation as? Impersonated)?.userId
                        if (selectedUserId != null) {
                            // A chosen user id goes to setRetryCount, and Unimpersonated clears
                            // the cache instead. Impersonated with no id changes nothing before
                            // the restart event is sent.
                            sessionManager.setRetryCount(selectedUserId)
                        } else if (selectedImpersonation is Unimpersonated) {
                            sessionManager.clearCache()
                        }

                        actionEvent.value = DebugAction.Restart
                    },
                )
            }

            //add caching
            newItems += CachingItem(
                enabled = !appConfig.isFlagSet(),
                onCachingChanged = InvertFlagLambda(this@DebugViewModel)
            )

            // Add features flags
            newItems += remoteConfigManager.allFeatures.map { ExperimentItem(it) }
            // A/B test experiments are appended after the remote-config flags.
            newItems += abTestRepository.allExperiments.map { DebugItem.ABTestExperimentItem(it) }

            // Add other actions
            newItems += DebugAction::class.sealedSubclasses.map { ActionItem(it.objectInstance as DebugAction)}

            // Action rows come from DebugAction's sealed subclasses, and the cast assumes each one
            // is an object. toList publishes a copy, so later changes to newItems cannot reach
            // observers.
            items.value = Success(newItems.toList())
        }
    }
}
