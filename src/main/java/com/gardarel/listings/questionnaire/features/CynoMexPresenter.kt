/*
 * Backs the questionnaire page where a host picks storage features for a listing. The host pushes
 * its state into onLQStateUpdated, which feeds a local LiveData. Three mediators derive from that
 * state: featuresListData refetches feature types from the repository when the vehicle-storage
 * flag or exposure value changes, items rebuilds the row list whenever the state or the feature
 * list changes, and showFooter follows the selections. User actions write selections back into the
 * local state, and next or skip emits either saveEdit or a navigation event once features is
 * non-null.
 */
package com.gardarel.listings.questionnaire.features

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.hadilq.liveevent.LiveEvent
import com.gardarel.listings.R
import com.gardarel.listings.questionnaire.LQLaunchMode
import com.gardarel.listings.questionnaire.getStandardLQFooterText
import com.gardarel.listings.questionnaire.isEditMode
import com.gardarel.listings.questionnaire.rows.selectionquestion.LQSelectionQuestionData
import com.gardarel.logger.NeighborLogger
import com.gardarel.models.ListingFeatureType
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.listing.LQState
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.utils.ui.list.SelectionOptionData
import kotlinx.coroutines.launch

class CynoMexPresenter(
    val launchMode: LQLaunchMode,
    val listingRepository: ListingRepository,
    val resources: Resources,
    val logger: NeighborLogger,
) : ViewModel() {

    /**
     * The keys the current feature list was fetched for. They are null until the first successful
     * fetch, so the first state always triggers a load.
     */
    var loadedForCanStoreVehicle: Boolean? = null
    var loadedForExposure: String? = null

    private val _localLqStateData = MutableLiveData<LQState>()
    val localLqStateData: LiveData<LQState> = _localLqStateData
    val footerButtonText = getStandardLQFooterText(launchMode, resources)
    val saveEdit = LiveEvent<Boolean>()
    val scrollToTop = LiveEvent<Boolean>()

    val featuresListData = MediatorLiveData<Resource<List<ListingFeatureType>>>()
    val items = MediatorLiveData<List<LQFeatureRowItem>>()

    val navigationEvent = LiveEvent<NavDirections>()
    val showFooter = MediatorLiveData<Boolean>()

    init {
        featuresListData.addSource(localLqStateData) {
            // A refetch happens only when one of the two keys differs from the loaded ones. A
            // change to the selected features alone only rebuilds rows.
            if (loadedForCanStoreVehicle != it.canStoreVehicle ||
                loadedForExposure != it.exposureParamValue
            ) refreshFeatureListData()
        }

        items.addSource(_localLqStateData) { refreshItems() }
        items.addSource(featuresListData) { refreshItems() }

        // The footer appears once at least one feature is selected, and in edit mode it always
        // appears.
        showFooter.addSource(_localLqStateData) { showFooter.value = !it.features.isNullOrEmpty() || isEditMode(launchMode) }
    }

    private fun refreshFeatureListData() {
        // Setting Loading first makes the items mediator show a loading row. The keys are recorded
        // only on success, so a failed fetch leaves them at their previous values.
        viewModelScope.launch {
            featuresListData.value = Loading()
            val result = listingRepository.getFeatureTypes()
            if (result is Success) {
                loadedForCanStoreVehicle = localLqStateData.value?.canStoreVehicle
                loadedForExposure = localLqStateData.value?.exposureParamValue

                // Only these two exposure values drop indoorOnly features. Any other value,
                // including null, keeps the full list.
                val filteredFeatureList = if (loadedForExposure == "outdoor_uncovered" || loadedForExposure == "outdoor_covered") {
                    result.data.filter { !it.indoorOnly }
                } else {
                    result.data
                }

                scrollToTop.value = true
                featuresListData.value = Success(filteredFeatureList)
            } else {
                featuresListData.value = result
            }
        }
    }

    private fun refreshItems() {
        viewModelScope.launch {
            // The state is read when the coroutine runs, not when it was scheduled. If no state
            // has arrived yet, items is left unchanged.
            _localLqStateData.value?.also { items.value = prepareRows(it) }
        }
    }

    fun onLQStateUpdated(lqState: LQState) {
        // The first state is always accepted. Later states are taken only if their features list
        // differs, so a later state with the same features but a new exposure is ignored here.
        if (_localLqStateData.value == null || lqState.isModifiedFeatureData()) _localLqStateData.value = lqState
    }

    private fun LQState.isModifiedFeatureData() =
        (this.features != localLqStateData.value?.features)

    private suspend fun prepareRows(lqState: LQState): List<LQFeatureRowItem> {
        val rows = mutableListOf<LQFeatureRowItem?>()
        rows += LQFeatureRowItem.LQFeaturePageTitle(
            R.string.lq_feature_title,
            R.string.lq_feature_desc
        )

        val featuresData = featuresListData.value

        // A null value means no fetch has started yet. This branch starts one and shows a loading
        // row in the meantime.
        if (featuresData == null) {
            refreshFeatureListData()
            rows += LQFeatureRowItem.LQFeatureLoading
        } else if (featuresData is NetworkError<List<ListingFeatureType>>) {
            rows += LQFeatureRowItem.LQFeatureRetry(featuresData.message) { refreshFeatureListData() }
        } else if (featuresData is Loading) {
            rows += LQFeatureRowItem.LQFeatureLoading
        } else if (featuresData is Success) {
            val allFeatures = featuresData.data
            val questionRowItem = makeFeatureQuestion(lqState, allFeatures)
            rows += questionRowItem

            // The "none" row is offered only when nothing is selected and the page is not in edit
            // mode.
            if (questionRowItem is LQFeatureRowItem.LQFeatureQuestionRow &&
                questionRowItem.currentSelections.isEmpty() &&
                !isEditMode(launchMode)
            ) {
                rows += LQFeatureRowItem.LQFeatureNoneRow(R.string.i_dont_have_these_features)
            }
        }

        return rows.filterNotNull()
    }

    private suspend fun makeFeatureQuestion(
        lqState: LQState,
        allFeatures: List<ListingFeatureType>
    ): LQFeatureRowItem {
        // Removing stale selections rewrites the state, and that triggers another refreshItems.
        // For example, with selected [a, b] and only a available, the state becomes [a], a loading
        // row is shown, and the next pass builds the question with a selected.
        if (removeFeatureIfNeeded(allFeatures, lqState.features)) return LQFeatureRowItem.LQFeatureLoading

        val selectionOptionDatas =
            allFeatures.map { SelectionOptionData(it, it.label, it.explanation, it.iconUrl) }

        val questionData = LQSelectionQuestionData(
            selectionOptions = selectionOptionDatas
        )

        // The id encodes both keys, e.g. "FeaturesFortrue-outdoor_covered", so a change in either
        // key yields a different question id.
        val questionId = "FeaturesFor${lqState.canStoreVehicle}-${lqState.exposureParamValue}"

        // A null features list gives no current selections.
        val currentSelections = allFeatures.filter { lqState.features?.contains(it.name) == true }
        return LQFeatureRowItem.LQFeatureQuestionRow(
            questionId,
            questionData,
            currentSelections
        )
    }

    // Drops selected features that are no longer offered; returns true if the state had to be changed.
    private fun removeFeatureIfNeeded(
        availableOptions: List<ListingFeatureType>,
        selectedFeatureNames: List<String>?
    ): Boolean {
        val availableFeatureNames = availableOptions.map { it.name }

        // A null selection list never needs reselection, so the state is not touched.
        val needReselection =
            selectedFeatureNames?.any { !availableFeatureNames.contains(it) } ?: false

        if (needReselection) {
            _localLqStateData.value = _localLqStateData.value?.copy(
                features = selectedFeatureNames?.filter { availableFeatureNames.contains(it) }
            )
        }

        return needReselection
    }

    fun onStorageFeatureSelectionUpdated(features: Set<ListingFeatureType>) {
        // This does nothing before the first state arrives. Otherwise it replaces the whole
        // selection with the names of the given set.
        _localLqStateData.value?.also { lqState ->
            _localLqStateData.value = lqState.copy(features = features.map { it.name })
        }
    }

    fun onFeatureNoneClicked() {
        // An empty list rather than null, so isValidForm passes and the page can advance with no
        // features.
        _localLqStateData.value = _localLqStateData.value?.copy(features = emptyList())

        logger.setSourceComponent("skip")
        goToNextPage()
    }

    fun onNextClicked() {
        logger.setSourceComponent("next")
        goToNextPage()
    }

    private fun goToNextPage() {
        if (isValidForm()) {
            if (isEditMode(launchMode)) {
                saveEdit.value = true
            } else {
                navigationEvent.value =
                    CynoMexFragmentDirections.actionCynoMexFragmentToLQAddressFragment()
            }
        }
    }

    /**
     * The form is valid whenever features is non-null, including an empty list. A null state or
     * null features blocks both saving and navigation.
     */
    private fun isValidForm(lqState: LQState? = localLqStateData.value) =
        lqState?.features != null

    fun onRetryClicked() {
        refreshFeatureListData()
    }
}
