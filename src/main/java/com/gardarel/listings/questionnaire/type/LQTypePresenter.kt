/*
 * Drives a questionnaire page that asks whether a space can store a vehicle, what its exposure is
 * when it can, and which storage type it is. An incoming LQState is copied into a local LiveData,
 * and the items mediator rebuilds the row list whenever that state or the storage-type cache
 * changes. Storage types are fetched per (canStoreVehicle, exposureParamValue) key and kept in a
 * map, while exposures are fetched once and kept in memory. Answer handlers copy the local state
 * and clear dependent answers. A valid state shows the footer and lets the page navigate or save
 * an edit, and network errors are emitted with a retry action.
 */
package com.gardarel.listings.questionnaire.type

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
import com.gardarel.listings.questionnaire.rows.dropdown.LQDropdownQuestionData
import com.gardarel.listings.questionnaire.rows.selectionquestion.LQSelectionQuestionData
import com.gardarel.logger.NeighborLogger
import com.gardarel.models.ListingStorageExposure
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.listing.LQState
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.listing.ListingStorageType
import com.gardarel.utils.ui.list.SelectionOptionData
import kotlinx.coroutines.launch

class LQTypePresenter(
    val launchMode: LQLaunchMode,
    val listingRepository: ListingRepository,
    val resources: Resources,
    val logger: NeighborLogger,
) : ViewModel() {
    /**
     * Holds the exposure list once a fetch returns data; while it is null, each call to
     * fetchAllExposures asks the repository again.
     */
    private var cachedAllExposures: List<ListingStorageExposure>? = null

    /**
     * Keys may contain nulls: a space that cannot store vehicles uses (false, null), and an indoor
     * vehicle space uses (true, "indoor").
     */
    private val storageTypeOptionMapData = MutableLiveData<Map<Pair<Boolean?, String?>, List<ListingStorageType>>>()

    /**
     * Each event pairs the error with the action that retries the failed work.
     */
    val promptError = LiveEvent<Pair<NetworkError<*>, () -> Unit>>()
    val scrollToLastQuestion = LiveEvent<Boolean>()
    val footerButtonText: LiveData<String>
    val saveEdit = LiveEvent<Boolean>()
    private val _localLqStateData = MutableLiveData<LQState>()
    val localLqStateData: LiveData<LQState> = _localLqStateData

    fun onLQStateUpdated(lqState: LQState) {
        // The first state is always taken; later states are taken only when canStoreVehicle,
        // exposure or storage type differ from the local copy, so other field changes alone are
        // ignored.
        if (_localLqStateData.value == null || lqState.storageDataModified()) {
            // Auto-advance is decided once, from the first state: it stays on only when that state
            // is incomplete and the page is not in edit mode.
            if (_localLqStateData.value == null) autoNext = lqState.isValidForm().not() && isEditMode(launchMode).not()
            _localLqStateData.value = lqState
            fetchStorageTypes(lqState.canStoreVehicle, lqState.exposureParamValue)
        }
    }

    /**
     * With no local state yet, any non-null field in the receiver counts as a change.
     */
    private fun LQState.storageDataModified(): Boolean {
        return canStoreVehicle != this@LQTypePresenter.localLqStateData.value?.canStoreVehicle ||
            exposureParamValue != this@LQTypePresenter.localLqStateData.value?.exposureParamValue ||
            storageType != this@LQTypePresenter.localLqStateData.value?.storageType
    }

    /**
     * Either source triggers a rebuild; refreshItems does nothing while there is no local state.
     */
    val items = MediatorLiveData<List<LQTypeItem>>().apply {
        addSource(localLqStateData) { refreshItems() }
        addSource(storageTypeOptionMapData) { refreshItems() }
    }

    private fun refreshItems() {
        viewModelScope.launch {
            localLqStateData.value?.let { lqState ->
                items.value = prepareRows(lqState)
            }
        }
    }

    private suspend fun fetchAllExposures(): List<ListingStorageExposure>? {
        cachedAllExposures?.let { return it }
        listingRepository.getAllExposuresV2().let { networkResource ->
            cachedAllExposures = networkResource.data
            // The retry rebuilds the rows, which calls this method again because the cache is
            // still empty.
            if (networkResource is NetworkError) promptError.value = networkResource to { refreshItems() }
        }
        return cachedAllExposures
    }

    private suspend fun prepareRows(
        lqState: LQState,
    ): List<LQTypeItem> {
        val rows = mutableListOf<LQTypeItem?>()
        rows.add(LQTypeItem.LQTypeHeader(R.string.lq_type_page_header))

        rows.add(makeCanStoreVehicleQuestion(lqState))
        // Row order follows the answers: with canStoreVehicle true and no exposure, the rows are
        // header, vehicle question and exposure question; with canStoreVehicle null, only the
        // header and the first question appear.
        if (lqState.canStoreVehicle == true) {
            rows.add(makeExposureQuestion(lqState))
        }
        // The storage-type row needs either a "no" answer or a chosen exposure.
        if (lqState.canStoreVehicle == false || lqState.exposureParamValue != null) {
            rows.add(makeStorageTypeQuestion(lqState))
        }

        // A null exposure row, when exposures could not be loaded, is dropped here.
        return rows.filterNotNull()
    }

    private suspend fun makeStorageTypeQuestion(lqState: LQState): LQTypeItem {
        val cachedStorageOptions = storageTypeOptionMapData.value?.get(
            lqState.canStoreVehicle to lqState.exposureParamValue,
        )
        // On a cache miss a fetch starts and a loading row is shown; a successful fetch updates
        // storageTypeOptionMapData, which triggers another rebuild that finds the cached options.
        return if (cachedStorageOptions != null) {
            val base = prepareQuestion(cachedStorageOptions, lqState)
            base
        } else {
            fetchStorageTypes(lqState.canStoreVehicle, lqState.exposureParamValue)
            LQTypeItem.LQTypeLoading
        }
    }

    private fun prepareQuestion(options: List<ListingStorageType>, lqState: LQState): LQTypeItem {
        // Option order comes from the natural ordering of ListingStorageType.
        val storageTypeOptions = options.sorted().map { type ->
            // The "Other" option lets the host type a custom space name
            val isOther = type.label == "Other"
            SelectionOptionData(
                id = type,
                label = type.label,
                desc = if (isOther) resources.getString(R.string.storage_type_other_desc) else null,
                showEditText = isOther,
                iconRes = if (isOther) R.string.what_should_we_call_your_space else null,
                customOptionText = if (isOther) lqState.otherStorageTypeName.orEmpty() else "",
            )
        }

        val title = getStorageTypeQuestionTitleRes(lqState)
        // LQState keeps the storage type as a label string, so the selection is matched by label.
        val selected = options.firstOrNull { it.label == lqState.storageType }
        // More than six options use a dropdown: seven options give a dropdown, six give a
        // selection list.
        val question: LQTypeItem = if (storageTypeOptions.size > LQ_TYPE_DROPDOWN_THRESHOLD) {
            LQTypeItem.LQTypeDropdownStorageType(
                data = LQDropdownQuestionData(
                    titleRes = title,
                    listHeaderTextRes = R.string.select_a_space_type,
                    options = storageTypeOptions,
                ),
                selected = selected,
            )
        } else {
            // The id embeds both key values, so canStoreVehicle true with exposure "indoor" gives
            // "StorageTypetrue,indoor".
            LQTypeItem.LQTypeSelectionStorageType(
                id = "StorageType${lqState.canStoreVehicle},${lqState.exposureParamValue}",
                data = LQSelectionQuestionData(
                    titleRes = title,
                    options = storageTypeOptions,
                ),
                selected = selected,
            )
        }
        return question
    }

    internal fun fetchStorageTypes(canStoreVehicle: Boolean?, exposureParamValue: String?) {
        viewModelScope.launch {
            val currentMap = storageTypeOptionMapData.value
            // A key that is already cached is not fetched again.
            if (currentMap?.contains(canStoreVehicle to exposureParamValue) == true) return@launch
            when (
                val result = listingRepository.getStorageTypes(canStoreVehicle, exposureParamValue)
            ) {
                is NetworkError -> {
                    // The retry repeats the fetch for the same key.
                    promptError.value = result to { fetchStorageTypes(canStoreVehicle, exposureParamValue) }
                }
                is Success -> {
                    // Copies the latest map and adds the new key, so storageTypeOptionMapData
                    // observers see a new value.
                    storageTypeOptionMapData.value = storageTypeOptionMapData.value.orEmpty().toMutableMap().apply {
                        this[canStoreVehicle to exposureParamValue] = result.data
                    }
                }
            }
        }
    }

    /**
     * The option ids true and false are the values later passed to onCanStoreVehicleUpdated.
     */
    private fun makeCanStoreVehicleQuestion(lqState: LQState): LQTypeItem {
        val options =
            listOf(
                SelectionOptionData(
                    id = true,
                    label = resources.getString(R.string.option_text_yes),
                    desc = resources.getString(R.string.can_store_vehicle_yes_desc),
                ),
                SelectionOptionData(
                    id = false,
                    label = resources.getString(R.string.option_text_no),
                    desc = resources.getString(R.string.can_store_vehicle_no_desc),
                ),
            )
        return LQTypeItem.LQTypeCanStoreVehicle(
            data = LQSelectionQuestionData(
                titleRes = R.string.can_store_vehicle_question,
                options = options,
            ),
            selected = lqState.canStoreVehicle,
        )
    }

    private suspend fun makeExposureQuestion(lqState: LQState): LQTypeItem.LQTypeExposure? {
        // Returning null here removes the exposure row from the list.
        if (lqState.canStoreVehicle != true) return null

        // Without exposures no exposure can be chosen, so the storage-type row also stays hidden
        // unless the state already has an exposure.
        val exposures = fetchAllExposures() ?: return null

        val exposureOptions = exposures.map {
            SelectionOptionData(
                id = it,
                label = it.label,
                desc = it.desc,
                badgeRes = it.iconRes,
            )
        }

        // The selected exposure is matched by paramValue against the stored exposureParamValue.
        return LQTypeItem.LQTypeExposure(
            data = LQSelectionQuestionData(
                titleRes = R.string.which_best_desc_space,
                options = exposureOptions,
            ),
            selected = exposures.firstOrNull { it.paramValue == lqState.exposureParamValue },
        )
    }

    /**
     * The title follows the key: "no" or an unknown or null exposure gives the generic title,
     * "indoor" gives the indoor title, and either outdoor value gives the outdoor title.
     */
    private fun getStorageTypeQuestionTitleRes(lqState: LQState) = when {
        lqState.canStoreVehicle == false -> R.string.which_best_desc_space

        lqState.exposureParamValue == "indoor" -> R.string.which_best_desc_indoor_vehicle_storage
        lqState.exposureParamValue == "outdoor_covered" || lqState.exposureParamValue == "outdoor_uncovered" ->
            R.string.which_best_desc_outdoor_vehicle_storage

        else -> R.string.which_best_desc_space
    }

    /**
     * Allows at most one automatic advance after a storage type is picked; goToNextPage clears it
     * when it navigates.
     */
    private var autoNext = true

    /**
     * Switching from true with "indoor" and a storage type to false gives false, null, null, so
     * the next rebuild asks for the (false, null) storage types.
     */
    fun onCanStoreVehicleUpdated(canStoreVehicle: Boolean) {
        localLqStateData.value?.let {
            // Changing this answer clears the answers that depend on it
            _localLqStateData.value = it.copy(
                storageType = null,
                canStoreVehicle = canStoreVehicle,
                exposureParamValue = null,
            )
            // Nothing is updated or scrolled while there is no local state.
            scrollToLastQuestion.value = true
        }
    }

    fun onVehicleExposureUpdated(exposure: ListingStorageExposure) {
        localLqStateData.value?.let {
            _localLqStateData.value = it.copy(storageType = null, exposureParamValue = exposure.paramValue)
            scrollToLastQuestion.value = true
        }
    }

    /**
     * The option label is stored with the typed name, and the scroll event fires even without
     * local state.
     */
    fun onStorageTypeCustomTextChanged(storageType: ListingStorageType, enteredText: String) {
        localLqStateData.value?.let {
            _localLqStateData.value = it.copy(storageType = storageType.label, otherStorageTypeName = enteredText)
        }
        scrollToBottom.value = true
    }

    fun onStorageTypeSelected(storageType: ListingStorageType, enteredText: String) {
        localLqStateData.value?.let {
            _localLqStateData.value = it.copy(storageType = storageType.label, otherStorageTypeName = enteredText)
        }
        // "Other" needs a typed name first, so picking it never auto-advances.
        if (storageType.label != "Other") {
            // autoNext is cleared before validity is checked in goToNextPage, so this branch runs
            // at most once.
            if (autoNext) {
                autoNext = false
                logger.setSourceComponent("autoAdvance")
                goToNextPage()
            }
        }
    }

    val navigationEvent = LiveEvent<NavDirections>()
    val scrollToBottom = LiveEvent<Boolean>()
    val showFooter: MediatorLiveData<Boolean>

    /**
     * Runs after the property initializers above it, so localLqStateData already exists when
     * showFooter observes it.
     */
    init {
        footerButtonText = getStandardLQFooterText(launchMode, resources)
        showFooter = MediatorLiveData<Boolean>().apply {
            // The footer is shown only while the current state passes isValidForm.
            addSource(localLqStateData) { value = it.isValidForm() }
        }
    }

    fun onNextClicked() {
        logger.setSourceComponent("next")
        goToNextPage()
    }

    private fun goToNextPage() {
        // An incomplete form does nothing; edit mode emits saveEdit instead of navigating.
        if (localLqStateData.value.isValidForm()) {
            if (isEditMode(launchMode)) {
                saveEdit.value = true
            } else {
                autoNext = false
                navigationEvent.value = LQTypeFragmentDirections.actionLQTypeFragmentToCynoMexFragment()
            }
        }
    }

    /**
     * The nullable receiver makes a missing state count as invalid.
     */
    private fun LQState?.isValidForm(): Boolean {
        return this != null &&
            this.canStoreVehicle != null &&
            this.isValidExposure() &&
            this.isValidStorageType()
    }

    private fun LQState.isValidStorageType(): Boolean {
        // "Other" needs a non-blank custom name; any other type needs only a non-blank label.
        return if (storageType == "Other") {
            !otherStorageTypeName.isNullOrBlank()
        } else {
            !storageType.isNullOrBlank()
        }
    }

    private fun LQState.isValidExposure(): Boolean {
        // A "no" answer needs no exposure, a "yes" answer needs a non-blank exposure, and an
        // unanswered question is invalid.
        return when (canStoreVehicle) {
            false -> true
            true -> !exposureParamValue.isNullOrBlank()
            else -> false
        }
    }

    companion object {
        /**
         * Option counts above this value switch the storage-type question to a dropdown.
         */
        private const val LQ_TYPE_DROPDOWN_THRESHOLD = 6
    }
}
