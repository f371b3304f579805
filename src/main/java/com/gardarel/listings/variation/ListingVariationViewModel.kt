/*
 * Holds the state of a screen that edits one or more listing variations, either as a batch edit or
 * by splitting a single listing off. The original variations come from the constructor or are
 * fetched by listing id in loadData, and the same list is copied into stagedVariations, so edits
 * are measured as the difference between the two through VariationDiffs. A chain of
 * MediatorLiveData turns originals, staged values, statuses, feature types, restrictions and
 * metadata into the header, rows, bottom bar and save button, which uiState merges into one
 * ScreenState. One-shot actions such as opening a field editor, showing warnings and closing the
 * screen go out through the events stream. Saving hands originals, staged values and statuses to
 * ListingVariationUpdater and writes the result into saveResponse.
 */
package com.gardarel.listings.variation

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.theme.ActionButtonData
import com.gardarel.js.R
import com.gardarel.models.DisallowedVehicleGroup
import com.gardarel.models.ListingFeatureType
import com.gardarel.models.ListingVariation
import com.gardarel.models.UserMetadataItem
import com.gardarel.repositories.GeneralResponse
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.listing.PriceRecommendationBundle
import com.gardarel.repositories.network.user.ValreBexEligibility
import com.gardarel.repositories.network.user.UserRepository
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.listing2.ListingVariationUpdater
import app.listing2.PropertyKind
import editing.SaveChangesAction
import app.listing2.ScreenHeader
import app.listing2.ScreenState
import app.listing2.VariationDiffs
import livedata.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.analytics.Logger
import app.models.isQmiEligible
import app.review.UserPreferences
import app.models.ProfileAttributeKey

/**
 * Either incomingVariations together with incomingStatuses, or incomingListingId, must be given,
 * or loadData throws. modeKey picks the Mode, and a non-null screenName makes each successful load
 * open a field editor straight away.
 */
class ListingVariationViewModel(
    private val listingRepository: ListingRepository,
    private val userRepository: UserRepository,
    private val resources: Resources,
    private val logger: Logger,
    private val store: UserPreferences,
    private val incomingListingId: Int?,
    private val incomingVariations: List<ListingVariation>?,
    private val incomingStatuses: List<String>?,
    modeKey: String?,
    private val screenName: String?,
) : ViewModel() {
    /**
     * Commands the screen acts on once; they are posted through events rather than kept in
     * uiState.
     */
    sealed class Event {
        data object SetResultOK : Event()
        data object Finish : Event()

        data class ToastMessage(
            val message: String = "No changes detected",
        ) : Event()

        /**
         * The Boolean given to onConfirmClicked says whether the user asked to skip this warning
         * from now on. True stores the opt-out flag before the editor opens.
         */
        data class ShowMultiListingEditWarning(
            val selectionCount: Int,
            val body: String,
            val onConfirmClicked: (Boolean) -> Unit,
        ) : Event()

        data class ShowConfirmExitWithoutSave(
            val onConfirm: () -> Unit,
        ) : Event()

        /**
         * Carries the staged edits alongside the originals loaded for this screen, both taken as a
         * snapshot when the event is sent.
         */
        data class LaunchFieldEdit(
            val lqScreenName: String,
            val stagedVariations: List<ListingVariation>,
            val targetStatuses: List<String>,
            val originalVariations: List<ListingVariation>,
        ) : Event()

        data object ShowSplitSingleListingBottomSheet : Event()

        /**
         * Sent when a later price recommendation differs from the stored one. The callback goes
         * through the normal tap path for the monthly price field.
         */
        data class ShowPriceRecommendationChangedBottomSheet(
            val onUpdatePriceClicked: () -> Unit,
        ) : Event()

        data object ScrollToTop : Event()
    }

    /**
     * Mode decides the save button text, which changed fields allow saving, the bottom bar note
     * and which save call runs.
     */
    sealed class Mode(val key: String) {
        data object EditMode : Mode("edit")

        data object SplitSingleListingMode : Mode("split_single_listing")
    }

    /**
     * mode is passed as the raw key string, which is then matched against the Mode keys.
     */
    interface Factory {
        fun create(
            incomingListingId: Int?,
            incomingVariations: List<ListingVariation>?,
            incomingStatuses: List<String>?,
            mode: String?,
            screenName: String?,
        ): ListingVariationViewModel
    }

    /**
     * Last price recommendation received. It is null until the first successful fetch and is used
     * only to detect that a newer one differs.
     */
    private var priceRecommendation: PriceRecommendationBundle? = null
    /**
     * Kept so that a new fetch can cancel the running one.
     */
    private var priceRecommendationJob: Job? = null

    /**
     * Picks the mode whose key equals modeKey. For example, "split_single_listing" gives
     * SplitSingleListingMode, while null or any other string gives EditMode.
     */
    private val mode: Mode =
        listOf(
            Mode.EditMode,
            Mode.SplitSingleListingMode,
        ).firstOrNull {
            it.key == modeKey
        } ?: Mode.EditMode

    /**
     * Originals keyed by id, wrapped in a Resource so that loading and error states reach the
     * header and rows. It is seeded as Success when variations were passed in, and id!! throws if
     * any variation has no id.
     */
    private val variationsById =
        MutableLiveData<Resource<Map<Int, ListingVariation>>>().apply {
            if (incomingVariations != null) {
                value = Success(incomingVariations.associateBy { it.id!! })
            }
        }

    /**
     * Unwrapped originals. This is null while loading with no earlier data or after an error, so
     * readers default it to an empty map.
     */
    private val variationsByIdLive =
        MediatorLiveData<Map<Int, ListingVariation>?>().apply {
            addSource(variationsById) {
                value = it.data
            }
        }

    private val targetStatuses =
        MutableLiveData<List<String>>(incomingStatuses ?: emptyList())

    /**
     * Working copy that edits replace. It starts equal to the originals, so the change count
     * begins at zero.
     */
    val stagedVariations =
        MutableLiveData(incomingVariations ?: emptyList())

    /**
     * These callbacks are handed to the row builder. They touch events and the load methods only
     * when invoked, after construction has finished.
     */
    private val showSplitSingleListingBottomSheet: () -> Unit = {
        events.value = Event.ShowSplitSingleListingBottomSheet
    }
    private val retryFeatureTypes: () -> Unit = { loadFeatureTypes() }
    private val retryRestrictions: () -> Unit = { loadRestrictions() }
    private val retryLoad: () -> Unit = { loadData() }

    private val featureTypes = MutableLiveData<Resource<List<ListingFeatureType>>>()
    private val disallowedVehicleGroups = MutableLiveData<Resource<List<DisallowedVehicleGroup>>>()
    private val metadataItems = MutableLiveData<Resource<List<UserMetadataItem>>>()
    private val saveResponse = MutableLiveData<Resource<GeneralResponse>>()
    private val isSaveEnabled = MutableLiveData<Resource<Boolean>>()

    // Number of fields whose staged values differ from the originals.
    val changedFieldCount =
        MediatorLiveData<Int>().apply {
            // Recounted whenever the staged list or the originals change. The lambda reads
            // listingDiffs, which is declared further down; MediatorLiveData runs source callbacks
            // only once it has an active observer, so construction is over by then.
            for (source in listOf<LiveData<*>>(stagedVariations, variationsByIdLive)) {
                addSource(source) {
                    value =
                        listingDiffs.changedFields(
                            stagedVariations.value ?: emptyList(),
                            variationsByIdLive.value ?: emptyMap(),
                        ).size
                }
            }
        }
    /**
     * Starts false and follows the count: 2 changed fields give true, 0 gives false.
     */
    val hasChanges =
        MediatorLiveData<Boolean>(false).apply {
            addSource(changedFieldCount) {
                value = it > 0
            }
        }

    // Falls back to the full list once there is nothing changed left to show.
    private val showChangesOnly =
        MediatorLiveData<Boolean>().apply {
            // There is no initial value, so readers treat null as false, and only the bottom bar
            // button sets it to true.
            addSource(changedFieldCount) { count ->
                if (count == 0 && value == true) {
                    value = false
                }
            }
        }
    /**
     * A single instance is shared by the change count, the row builder, the save button and the
     * save use case, so all of them agree on what counts as changed.
     */
    private val listingDiffs = VariationDiffs(resources)

    /**
     * The trailing callbacks let rows open a field, show the split sheet, retry each failed load,
     * dismiss the notice, and open a field after a rebuild.
     */
    private val rowBuilder =
        VariationListConfig(
            mode,
            listingDiffs,
            resources,
            store,
            { kind -> onFieldClicked(kind) },
            showSplitSingleListingBottomSheet,
            retryFeatureTypes,
            retryRestrictions,
            retryLoad,
            {
                // The rows are rebuilt by hand because saving a preference changes none of the
                // LiveData that the rows observe.
                store.saveBoolean("valrebex_notice_dismissed", true)
                buildRows()
            },
            { kind ->
                buildRows()
                // After the rebuild, this follows the same path as a normal field tap, including
                // the multi-listing warning.
                onFieldClicked(kind)
            },
        )
    /**
     * Every loadData call overwrites this with whatever data the eligibility request returned,
     * which may be null.
     */
    internal val eligibility = MutableLiveData<ValreBexEligibility?>()
    /**
     * Fetches variations with their statuses and performs the split or batch save, using the same
     * diffs as the screen.
     */
    private val saveUseCase =
        ListingVariationUpdater(
            listingRepository,
            listingDiffs,
        )

    init {
        loadData()
    }

    /**
     * Built from the raw Resource rather than the unwrapped map, so the header can reflect loading
     * and errors as well as the staged values.
     */
    private val editHeader: MediatorLiveData<ScreenHeader> =
        MediatorLiveData<ScreenHeader>().apply {
            for (source in listOf<LiveData<*>>(variationsByIdLive, stagedVariations)) {
                addSource(source) {
                    value =
                        rowBuilder.buildHeader(
                            variationsById.value ?: Loading(),
                            stagedVariations.value ?: emptyList(),
                        )
                }
            }
        }

    /**
     * Any of these eight sources triggers buildRows. buildRows also writes rows directly when a
     * row callback needs a refresh.
     */
    private val rows =
        MediatorLiveData<List<RentalDetailItem>>().apply {
            for (
                source in listOf<LiveData<*>>(
                    stagedVariations,
                    editHeader,
                    targetStatuses,
                    featureTypes,
                    disallowedVehicleGroups,
                    showChangesOnly,
                    metadataItems,
                    variationsByIdLive,
                )
            ) {
                addSource(source) {
                    buildRows()
                }
            }
        }

    /**
     * The bar shows only when something changed and the originals loaded successfully. For
     * example, 3 changes while all fields are shown gives Show(3, false, note, view label), and
     * tapping the button flips showChangesOnly.
     */
    private val bottomSheetState =
        MediatorLiveData<BottomBarState>().apply {
            for (source in listOf<LiveData<*>>(changedFieldCount, showChangesOnly)) {
                addSource(source) {
                    val showingChanges = showChangesOnly.value ?: false
                    val count = changedFieldCount.value ?: 0
                    val buttonText =
                        if (showingChanges) {
                            resources.getString(R.string.close)
                        } else {
                            resources.getString(R.string.view)
                        }
                    value =
                        if (count > 0 && variationsById.value is Success) {
                            val note =
                                if (mode == Mode.SplitSingleListingMode) {
                                    // metadataItems is read here but not observed, so the note
                                    // uses whatever metadata had arrived when the count or the
                                    // toggle last changed.
                                    if ((metadataItems.value?.data ?: emptyList()).isQmiEligible()) {
                                        resources.getString(R.string.split_single_listing_note_with_qmi)
                                    } else {
                                        resources.getString(R.string.split_single_listing_note)
                                    }
                                } else {
                                    null
                                }
                            BottomBarState.Show(
                                count,
                                showingChanges,
                                note,
                                ActionButtonData(
                                    buttonText,
                                    onClick = {
                                        showChangesOnly.value = !(showChangesOnly.value ?: false)
                                    },
                                ),
                            )
                        } else {
                            BottomBarState.Hidden
                        }
                }
            }
        }

    /**
     * Rebuilt when staged values change and when a save starts or ends, so the button reflects the
     * saving state.
     */
    private val fieldStates =
        MediatorLiveData<ActionButtonData>().apply {
            for (source in listOf<LiveData<*>>(stagedVariations, saveResponse)) {
                addSource(source) {
                    value = buildActionButton()
                }
            }
        }

    /**
     * A save error message appears only while saveResponse holds an ErrorResource. The bottom bar
     * defaults to Hidden before its first value arrives.
     */
    internal val uiState =
        MediatorLiveData<ScreenState>().apply {
            for (
                source in listOf<LiveData<*>>(
                    stagedVariations,
                    editHeader,
                    rows,
                    fieldStates,
                    bottomSheetState,
                    saveResponse,
                )
            ) {
                addSource(source) {
                    val response = saveResponse.value
                    value =
                        ScreenState(
                            editHeader.value,
                            rows.value ?: emptyList(),
                            fieldStates.value,
                            (response as? ErrorResource)?.message,
                            bottomSheetState.value ?: BottomBarState.Hidden,
                        )
                }
            }
        }

    val events = SingleLiveEvent<Event>()

    /**
     * Setting Loading first lets the rows show progress until the repository result replaces it.
     * The rows also use this method as their retry action.
     */
    private fun loadFeatureTypes() {
        featureTypes.value = Loading()
        viewModelScope.launch {
            featureTypes.value = listingRepository.getFeatureTypes(null, null)
        }
    }

    private fun loadRestrictions() {
        disallowedVehicleGroups.value = Loading()
        viewModelScope.launch {
            disallowedVehicleGroups.value = listingRepository.getDisallowedVehicleGroups()
        }
    }

    private fun buildActionButton(): ActionButtonData {
        val originals = variationsByIdLive.value ?: emptyMap()
        val text =
            when (mode) {
                Mode.EditMode -> {
                    // all() is true for an empty map, so the resubmit text also shows before any
                    // originals have loaded.
                    val allRejected = originals.all { it.value.status == "Review Rejected" }
                    if (allRejected) {
                        resources.getString(R.string.save_and_resubmit)
                    } else {
                        resources.getString(R.string.save)
                    }
                }
                Mode.SplitSingleListingMode -> resources.getString(R.string.save_single_listing)
            }
        val changed = listingDiffs.changedFields(stagedVariations.value ?: emptyList(), originals)
        val canSave =
            when (mode) {
                Mode.EditMode -> changed.isNotEmpty()
                // Split mode allows saving only if at least one changed field is among these eight
                // kinds. A change limited to any other kind leaves the button disabled.
                Mode.SplitSingleListingMode ->
                    setOf(
                        PropertyKind.MonthlyPrice,
                        PropertyKind.Size,
                        PropertyKind.Address,
                        PropertyKind.Storage,
                        PropertyKind.Features,
                        PropertyKind.FirstMonthDiscount,
                        PropertyKind.AccessNHours,
                        PropertyKind.ValreBex,
                    ).intersect(changed.toSet()).isNotEmpty()
            }
        // While a save is in flight, the button shows progress and stays disabled.
        val isSaving = saveResponse.value is Loading
        return ActionButtonData(text, isSaving, isEnabled = canSave && !isSaving, onClick = SaveChangesAction(this))
    }

    /**
     * Takes staged values, statuses and originals as they are at call time and passes
     * loggingScreenName through unchanged.
     */
    fun launchFieldEdit(loggingScreenName: String) {
        val staged = stagedVariations.value ?: emptyList()
        val statuses = targetStatuses.value ?: emptyList()
        val oldVariations = (variationsByIdLive.value ?: emptyMap()).values.toList()
        events.value =
            Event.LaunchFieldEdit(
                loggingScreenName,
                staged,
                statuses,
                oldVariations,
            )
    }

    fun loadData() {
        viewModelScope.launch {
            eligibility.value = userRepository.getValreBexEligibility().data

            // Metadata is requested until one request succeeds, so later retries reuse it.
            if (metadataItems.value !is Success) {
                metadataItems.value =
                    userRepository.getUserMetadata(
                        store.getUserId(),
                        ProfileAttributeKey.QmiEligibleKey.INSTANCE,
                    )
            }

            // Passed-in variations skip the network fetch. An empty list counts as none and falls
            // through to loading by id.
            if (!incomingVariations.isNullOrEmpty()) {
                // error() throws IllegalStateException here, ending the coroutine.
                incomingStatuses ?: error("incomingStatuses must be provided if incomingVariations are provided")
                updateVariations(
                    statuses = incomingStatuses,
                    variations = incomingVariations,
                )
                return@launch
            }

            incomingListingId ?: error("Either incomingVariations or incomingListingId must be provided")
            // Earlier data is kept inside Loading, so a reload does not blank the existing
            // originals.
            variationsById.value = Loading(variationsById.value?.data)
            // The result pairs the variations with their statuses. A result that is neither
            // Success nor ErrorResource leaves the Loading state in place.
            val variations = saveUseCase.fetchVariationsWithStatus(incomingListingId, incomingStatuses)
            if (variations is Success) {
                updateVariations(
                    statuses = variations.data.second,
                    variations = variations.data.first,
                )
            } else if (variations is ErrorResource) {
                variationsById.value = variations.withData(null)
            }
        }
        // Feature types and restrictions load alongside the variations, whether or not the
        // variation load succeeds.
        viewModelScope.launch {
            loadFeatureTypes()
        }
        viewModelScope.launch {
            loadRestrictions()
        }
    }

    fun onFieldClicked(kind: PropertyKind) {
        // Any selection other than one, such as 0 or 3 listings, counts as a multi-edit.
        val selectionCount = stagedVariations.value?.size ?: 0
        val optedOut = store.getBoolean("opted_out_of_multi_edit_warning_key", false)
        val values = stagedVariations.value ?: emptyList()
        // For example, three staged listings with different prices and no stored opt-out produce
        // the warning with a count of 3; if all three prices match, the editor opens directly.
        val valueIsTheSame = listingDiffs.allVariationsAgree(values, kind)

        // Editing several listings whose values differ asks for confirmation first.
        if (selectionCount != 1 && !optedOut && !valueIsTheSame) {
            events.value =
                Event.ShowMultiListingEditWarning(
                    selectionCount = selectionCount,
                    body =
                        if (valueIsTheSame) {
                            resources.getString(
                                R.string.multi_listing_edit_warning_same_values,
                                kind.label,
                                selectionCount,
                            )
                        } else {
                            resources.getString(
                                R.string.multi_listing_edit_warning_different_values,
                                selectionCount,
                                kind.label,
                            )
                        },
                    onConfirmClicked = { skipped ->
                        if (skipped) {
                            store.saveBoolean(
                                "opted_out_of_multi_edit_warning_key",
                                true,
                            )
                        }
                        launchFieldEdit(loggingScreenName = kind.destination.analyticsScreen?.screenName ?: "")
                    },
                )
        } else {
            launchFieldEdit(loggingScreenName = kind.destination.analyticsScreen?.screenName ?: "")
        }
    }

    /**
     * The given list becomes both the originals and the staged copy, so the change count returns
     * to zero.
     */
    fun updateVariations(
        statuses: List<String>,
        variations: List<ListingVariation>,
    ) {
        targetStatuses.value = statuses
        // Staged values must be set before fetchPriceRecommendation, which reads them.
        stagedVariations.value = variations
        variationsById.value =
            Success(
                variations.associateBy { it.id!! },
            )
        isSaveEnabled.value = Success(true)

        fetchPriceRecommendation()
        // With a screenName, every load that reaches this point opens the field editor at once.
        screenName?.let { launchFieldEdit(it) }
    }

    fun fetchPriceRecommendation() {
        // Because the previous job is cancelled, only the latest request can store a bundle or
        // raise the prompt.
        priceRecommendationJob?.cancel()

        priceRecommendationJob =
            viewModelScope.launch {
                val isSingleVariation = stagedVariations.value?.size == 1
                val staged = stagedVariations.value?.firstOrNull()
                // Recommendations are requested only when exactly one listing is staged.
                if (!isSingleVariation || staged == null) {
                    return@launch
                }

                val response =
                    listingRepository.getPriceRecommendationForVariation(
                        staged,
                    )
                response.data?.also { bundle ->
                    val previous = priceRecommendation
                    // The first bundle is only stored. A later unequal one raises the prompt: with
                    // A stored, B shows the sheet and stores B, and a second B does nothing. A
                    // response without data keeps the stored bundle.
                    if (previous != null && previous != bundle) {
                        events.value =
                            Event.ShowPriceRecommendationChangedBottomSheet(
                                onUpdatePriceClicked = {
                                    onFieldClicked(PropertyKind.MonthlyPrice)
                                },
                            )
                    }
                    priceRecommendation = bundle
                }
            }
    }

    /**
     * Split mode detaches the one staged listing with its changed values; otherwise the edits go
     * to every staged listing. On success the screen reports OK and closes.
     */
    fun saveChanges() {
        // The inputs are read before the coroutine starts, so edits made during the save do not
        // change what is sent.
        val current = variationsByIdLive.value ?: emptyMap()
        val staged = stagedVariations.value ?: emptyList()
        val statuses = targetStatuses.value ?: emptyList()
        // Loading makes fieldStates disable the save button until the result arrives.
        saveResponse.value = Loading()
        viewModelScope.launch {
            val result =
                if (mode == Mode.SplitSingleListingMode) {
                    saveUseCase.splitListing(current, staged, statuses)
                } else {
                    saveUseCase.submitVariationEdits(current, staged, statuses, null)
                }
            // An ErrorResource stored here surfaces as the error message in uiState.
            saveResponse.value = result
            if (result is Success) {
                // The two events are set back to back, with SetResultOK first so it is handled
                // before Finish.
                events.value = Event.SetResultOK
                events.value = Event.Finish
            }
        }
    }

    /**
     * Reads the current value of each input with Loading or empty defaults. Both the rows mediator
     * and the row callbacks call this.
     */
    fun buildRows() {
        rows.value =
            rowBuilder.build(
                variationsById.value ?: Loading(),
                stagedVariations.value ?: emptyList(),
                targetStatuses.value ?: emptyList(),
                featureTypes.value ?: Loading(),
                disallowedVehicleGroups.value ?: Loading(),
                showChangesOnly.value ?: false,
            )
    }
}
