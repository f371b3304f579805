/*
 * Drives one listing-management subtab by fetching variations grouped by address, plus listing
 * feature and storage-type lists, into LiveData, then folding them into a single
 * ListingScreenState. Fetch results land in variationsResult and the per-address page map, and a
 * MediatorLiveData watching those, the selection and the in-progress ids calls refreshScreenState,
 * which picks the empty, loaded, error or loading state. VariationMapper builds the rows, while
 * VariationActionHandler and ListingManagementState run user actions; all three report back
 * through callbacks that write this helper's LiveData or restart loading. Repository observers and
 * app events registered in init trigger reloads, and onCleared removes the repository observers.
 */
package com.gardarel.listings.listingmgmttab.variationsubtab

import analytics.Logger
import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import appcore.AppEventNotifier
import appcore.Destination.BookingGroupSectionQuery
import appcore.SessionManager
import com.gardarel.appresources.material3.components.TabBadgeItem
import com.gardarel.models.ListingFeatureType
import com.gardarel.models.ListingStatus
import com.gardarel.models.ListingVariation
import com.gardarel.neighborutils.NeighborUrlHelper
import com.gardarel.neighborutils.makeMessageSheetData
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.listing.ListingStorageType
import com.gardarel.repositories.network.listing.VariationsGroupedByAddressResponse
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.user.ValreBexEligibility
import com.gardarel.repositories.network.user.UserRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import events.LaunchListingsMgmtTabArchivedMode
import events.LaunchListingsMgmtTabDraftMode
import events.LaunchListingsMgmtTabPublishedMode
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import listingmanagement.ListingManagementState
import listingmanagement.ListingManagementState.ActionRowModes
import livedata.SingleLiveEvent
import uikit.ActionButtonData

/**
 * The assisted arguments are supplied per subtab by the caller; every load launches in
 * coroutineScope, and onComplete runs whenever a full tab load job completes, whether it
 * succeeded, failed or was cancelled.
 */
class VariationSubtabViewModelHelper @AssistedInject constructor(
    val userRepository: UserRepository,
    val listingRepository: ListingRepository,
    reservationRepository: ReservationRepository,
    val sessionManager: SessionManager,
    val store: SessionStore,
    val resources: Resources,
    val logger: Logger,
    val urlHelper: NeighborUrlHelper,
    @Assisted private val coroutineScope: CoroutineScope,
    @Assisted val appEventNotifier: AppEventNotifier,
    @Assisted private val subtab: BookingGroupSectionQuery.Type,
    @Assisted private val onComplete: () -> Unit
) : ViewModel() {

    /**
     * Dagger creates instances through this factory, filling the non-assisted constructor
     * parameters from the graph.
     */
    @AssistedFactory
    interface ViewModelFactory {
        fun create(
            coroutineScope: CoroutineScope,
            appEventNotifier: AppEventNotifier,
            subtab: BookingGroupSectionQuery.Type,
            onComplete: () -> Unit
        ): VariationSubtabViewModelHelper
    }

    /**
     * A null value means never requested; loadData requests features and storage types again only
     * while their value is null or a Failure.
     */
    private val featuresResult = MutableLiveData<Resource<List<ListingFeatureType>>?>()
    private val storageTypesResult = MutableLiveData<Resource<List<ListingStorageType>>?>()
    /**
     * A Loading value marks a full tab load in flight and carries the previous response, so the
     * screen can keep its rows while reloading.
     */
    private val variationsResult = MutableLiveData<Resource<VariationsGroupedByAddressResponse>?>()

    // True while any of the sources is loading
    private val isLoading: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().also { mediator ->
        val sources = listOf(variationsResult)
        for (source in sources) {
            mediator.addSource(source) {
                mediator.value = sources.any { it.value is Loading }
            }
        }
    }

    /**
     * Ids of variations whose action is running; the action handler and state manager set it, and
     * onOperataionFailed empties it.
     */
    private val inProgressVariationIds = MutableLiveData<List<Int>>(emptyList())

    /**
     * Registered with observeForever in init, so it must be removed in onCleared or the repository
     * keeps this helper alive.
     */
    private val listingChangeObserver = object : Observer<Any?> {
        override fun onChanged(value: Any?) {
            refreshScreenState()
        }
    }

    private val valreBexEligibility = MutableLiveData<ValreBexEligibility?>()

    /**
     * The value is recomputed only when variationsResult emits. It reads valreBexEligibility at
     * that moment, so a change to eligibility alone does not update this value.
     */
    private val valreBexNoticeVisible: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().also { mediator ->
        for (source in listOf(variationsResult)) {
            mediator.addSource(source) {
                mediator.value = valreBexEligibility.value?.isEligible == true
            }
        }
    }

    /**
     * Any listings change forces a full reload, which startTabPageLoadJob ignores while a load is
     * already in flight.
     */
    private val listingsObserver = object : Observer<Any?> {
        override fun onChanged(value: Any?) {
            startTabPageLoadJob(true)
        }
    }

    /**
     * Null and an empty set both mean no header is toggled, which bulkActionState maps to None.
     */
    private val toggledHeaders = MutableLiveData<Set<String>?>()

    /**
     * The callbacks are positional and must match VariationMapper's constructor order; they write
     * properties declared further down, so they are only usable once construction has finished.
     */
    private val variationMapper = VariationMapper(
        resources,
        logger,
        subtab,
        { headers -> toggledHeaders.value = headers },
        { addressKey -> loadNextPageOfVariationsForSingleAddress(addressKey) },
        { address -> onToggleHeaderAddress(address) },
        { variationIds -> selectedVariationIds.value = variationIds },
        { event -> uiEvents.value = event },
        { event -> uiEvents.value = event },
        { event -> uiEvents.value = event }
    )

    /**
     * The Draft subtab requests the draft and review statuses. Published and Archived are each
     * filtered to a single status.
     */
    private val visibleStatuses = when (subtab) {
        // Each status value in this list is sent with both the full tab request and every
        // next-page request, so both loads filter the same way.
        BookingGroupSectionQuery.Type.Published ->
            listOf(ListingStatus.Published)

        BookingGroupSectionQuery.Type.Archived ->
            listOf(ListingStatus.Archived)

        else -> listOf(
            ListingStatus.Draft,
            ListingStatus.ReviewRejected,
            ListingStatus.ReviewPending
        )
    }

    /**
     * This when has no else branch, so it covers every subtab type; logTabViewed and
     * makeEmptyScreenState rely on the same three cases.
     */
    private val headerText = when (subtab) {
        BookingGroupSectionQuery.Type.Archived -> TabBadgeItem(
            resources.getString(2132083017)
        )

        BookingGroupSectionQuery.Type.Published -> TabBadgeItem(
            resources.getString(2132084812)
        )

        BookingGroupSectionQuery.Type.Draft -> TabBadgeItem(
            resources.getString(2132086064)
        )
    }

    /**
     * The handler receives visibleStatuses and reports back by marking in-progress ids, showing
     * failures, forcing a reload, emitting UI events and refreshing the screen.
     */
    private val variationActionHandler = VariationActionHandler(
        resources,
        userRepository,
        urlHelper,
        visibleStatuses,
        { variationIds -> inProgressVariationIds.value = variationIds },
        { message -> onOperataionFailed(message) },
        { startTabPageLoadJob(true) },
        { event -> uiEvents.value = event },
        { refreshScreenState() }
    )

    // Restores the layout mode last chosen for this subtab
    private val layoutMode = MutableLiveData(
        when (store.getString("${subtab.name}_selected_listing_layout_mode", null)) {
            // The stored string is compared with each mode's value; a missing key or any unknown
            // string falls back to Table. The key is per subtab, for example
            // "Draft_selected_listing_layout_mode".
            ActionRowModes.Table.value -> ActionRowModes.Table
            ActionRowModes.Card.value -> ActionRowModes.Card
            else -> ActionRowModes.Table
        }
    )

    /**
     * Recomputed when variations or toggled headers emit: one or more toggled headers gives All,
     * none gives None.
     */
    private val bulkActionState: MediatorLiveData<ListingManagementState.BulkActionState> =
        MediatorLiveData<ListingManagementState.BulkActionState>().also { mediator ->
            for (source in listOf(variationsResult, toggledHeaders)) {
                mediator.addSource(source) {
                    val toggled = toggledHeaders.value
                    mediator.value = when {
                        toggled.isNullOrEmpty() -> ListingManagementState.BulkActionState.None
                        else -> ListingManagementState.BulkActionState.All
                    }
                }
            }
        }

    private val selectedVariationIds = MutableLiveData<Set<Int>>(setOf())

    /**
     * Keyed by address.toString(), so a null address becomes the key "null"; each entry holds the
     * pages loaded so far for that address, and a Loading entry marks a next-page fetch in flight.
     */
    private val variationPagesByAddress:
        ConcurrentHashMap<String, Resource<VariationsGroupedByAddressResponse.ListingVariationPage>> =
        ConcurrentHashMap()

    /**
     * Duplicate ids across addresses keep whichever variation associateBy sees last.
     */
    private var variationsById: Map<Int?, ListingVariation> = emptyMap()

    /**
     * The variation list handed to the manager reads variationsById when variationsResult emits,
     * so the index must be rebuilt before variationsResult is set, as startTabPageLoadJob does.
     */
    private val screenStateManager = ListingManagementState<VariationItem>(
        resources,
        logger,
        subtab,
        true,
        selectedVariationIds,
        MediatorLiveData<List<ListingVariation>>(emptyList()).also { mediator ->
            for (source in listOf(variationsResult)) {
                mediator.addSource(source) {
                    mediator.value = variationsById.values.toList()
                }
            }
        },
        inProgressVariationIds,
        layoutMode,
        bulkActionState,
        { mode ->
            layoutMode.value = mode
            // Persists the chosen mode under the same per-subtab key that layoutMode is restored
            // from.
            store.preferences.edit().putString("${subtab.name}_selected_listing_layout_mode", mode.value).apply()
        },
        { variationIds -> selectedVariationIds.value = variationIds },
        { refreshScreenState() },
        { startTabPageLoadJob(true) },
        { message -> onOperataionFailed(message) },
        { variationIds -> inProgressVariationIds.value = variationIds },
        { event -> uiEvents.value = event },
        { logTabViewed() },
        { checkAccountStatus() }
    )

    /**
     * Every emission from these sources rebuilds the whole state; refreshScreenState writes this
     * mediator's value directly.
     */
    private val screenState: MediatorLiveData<ListingScreenState> =
        MediatorLiveData<ListingScreenState>().also { mediator ->
            for (source in listOf(
                isLoading,
                variationsResult,
                toggledHeaders,
                featuresResult,
                storageTypesResult,
                screenStateManager.selectionState,
                inProgressVariationIds
            )) {
                mediator.addSource(source) {
                    refreshScreenState()
                }
            }
        }

    /**
     * The mapper, action handler and state manager all push their UI actions into this event.
     */
    private val uiEvents = SingleLiveEvent<ManageListingSubtabActions>()

    private val tracker = logger.track("listings management tab")

    /**
     * loadData marks variationsResult Loading synchronously, so if observeForever delivers the
     * listings observer's current value at once, the resulting startTabPageLoadJob call returns
     * early instead of starting a second load.
     */
    init {
        loadData(true)
        listingRepository.featuresObserver.observeForever(listingChangeObserver)
        listingRepository.listingsObserver.observeForever(listingsObserver)
        observeAppEvents()
    }

    /**
     * Pages whose resource carries no value, such as a Failure without data, contribute no
     * variations.
     */
    fun rebuildVariationIndex() {
        variationsById = variationPagesByAddress.values
            .flatMap { pageResource ->
                pageResource.value?.page ?: emptyList()
            }
            .associateBy { variation ->
                variation.id
            }
    }

    /**
     * Only the repository observers are removed here; the app event collection keeps running until
     * the caller's coroutineScope is cancelled.
     */
    override fun onCleared() {
        super.onCleared()
        listingRepository.featuresObserver.removeObserver(listingChangeObserver)
        listingRepository.listingsObserver.removeObserver(listingsObserver)
    }

    /**
     * Each app event forces a full reload, while features and storage types are refetched only if
     * missing or failed.
     */
    private fun observeAppEvents() {
        appEventNotifier.events
            .onEach { loadData(forceReload = true) }
            .launchIn(coroutineScope)
    }

    /**
     * A null layout mode is logged as table, matching the default used elsewhere.
     */
    fun logTabViewed() {
        val layout = when (layoutMode.value) {
            ActionRowModes.Table -> "table"
            ActionRowModes.Card -> "card"
            else -> "table"
        }

        val event = when (subtab) {
            BookingGroupSectionQuery.Type.Published -> LaunchListingsMgmtTabPublishedMode(layout)
            BookingGroupSectionQuery.Type.Draft -> LaunchListingsMgmtTabDraftMode(layout)
            BookingGroupSectionQuery.Type.Archived -> LaunchListingsMgmtTabArchivedMode
        }

        logger.logEvent(event)
    }

    /**
     * forceReload is passed through to the repository for the variations request only.
     */
    fun loadData(forceReload: Boolean) {
        // Features and storage types are only fetched when missing or previously failed
        if (featuresResult.value == null || featuresResult.value is Failure) {
            loadFeatures()
        }
        if (storageTypesResult.value == null || storageTypesResult.value is Failure) {
            loadStorageTypes()
        }
        startTabPageLoadJob(forceReload)
    }

    /**
     * The repository result, Success or Failure, replaces the value whole; a Failure lets the next
     * loadData retry.
     */
    private fun loadFeatures() {
        coroutineScope.launch {
            featuresResult.value = listingRepository.getListingFeatureTypes()
        }
    }

    private fun loadStorageTypes() {
        coroutineScope.launch {
            storageTypesResult.value = listingRepository.getListingStorageTypes()
        }
    }

    /**
     * Loads the next listing page from the server
     *
     * @param addressKey Key of a target listing address to load the next page for.
     */
    fun loadNextPageOfVariationsForSingleAddress(addressKey: String) {
        // Example: an address holding 20 variations with hasMore true is marked Loading with those
        // 20 and fetched from its cursor; a Success with 10 more stores 30 variations and the new
        // pageInfo, while a Failure keeps the 20 with the message, so the next call retries from
        // the same cursor.
        val pageResource = variationPagesByAddress[addressKey]
        val currentData = pageResource?.value

        // Only load when no page is loading yet and more pages are available
        if (pageResource !is Loading && currentData != null && currentData.pageInfo.hasMore) {
            // Mark current page as loading but maintain current data, then start network sync
            variationPagesByAddress[addressKey] = Loading(currentData)
            coroutineScope.launch {
                // The "null" key stands for a stringified null address and is sent as an empty
                // address.
                val result = listingRepository.loadPage(
                    address = addressKey.takeIf { it != "null" }.orEmpty(),
                    statuses = visibleStatuses.map { it.value },
                    cursor = currentData.pageInfo.cursor
                )
                when (result) {
                    is Success -> {
                        // Merge previous page onto results list then broadcast update
                        val mergedPage = currentData.copy(
                            page = currentData.page.toMutableList() + result.value.page,
                            pageInfo = result.value.pageInfo
                        )
                        variationPagesByAddress[addressKey] = Success(mergedPage)
                        // The index is rebuilt so newly loaded variations can be found by id.
                        rebuildVariationIndex()
                    }

                    is Failure -> {
                        // Preserve existing page on error and update result status with error message
                        variationPagesByAddress[addressKey] = Failure(result.message, currentData)
                    }

                    else -> {
                        // Ignored
                    }
                }

                refreshScreenState()
            }.invokeOnCompletion {
                refreshScreenState()
            }
        }

        // Update screen state
        refreshScreenState()
    }

    /**
     * One full load runs at a time; a call made while loading is dropped, including its
     * forceReload flag.
     */
    private fun startTabPageLoadJob(forceReload: Boolean) {
        // Check if the tab is currently loading
        if (variationsResult.value is Loading) return

        // Mark the tab as loading
        variationsResult.value = Loading(variationsResult.value?.value)

        // Load current tab page
        val job = coroutineScope.launch {
            // On Success the page map is replaced wholesale, discarding pages appended by
            // loadNextPageOfVariationsForSingleAddress; on failure the map and index keep their
            // previous contents.
            val result = listingRepository.getVariationsGroupedByAddress(
                statuses = visibleStatuses.map { it.value },
                forceReload = forceReload
            )
            if (result is Success) {
                variationPagesByAddress.clear()
                result.value.pageItems.forEach { page ->
                    variationPagesByAddress[page.address.toString()] = Success(page)
                }
                rebuildVariationIndex()
            }
            // Read before variationsResult is set, so the screen state it rebuilds shows the
            // instant book notice for an eligible host. A failed fetch leaves the notice hidden.
            valreBexEligibility.value = userRepository.getValreBexEligibility().value
            // Setting this fires isLoading, bulkActionState, the manager's variation list and
            // screenState in turn.
            variationsResult.value = result
        }
        job.invokeOnCompletion {
            onComplete()
        }
    }

    /**
     * A verified current user gets a message sheet on the listing management tab; an unverified or
     * unknown user yields None.
     */
    fun checkAccountStatus() {
        val user = userRepository.currentUser.value?.value
        if (user != null && user.isVerified) {
            uiEvents.value = ManageListingSubtabActions.NotifyListingManagementTab(
                makeMessageSheetData(6, resources.getString(2132086043), null)
            )
            return
        }
        uiEvents.value = ManageListingSubtabActions.None
    }

    /**
     * Shows only the given address header as toggled and selects its loaded variations.
     */
    fun onToggleHeaderAddress(address: String?) {
        // The header is matched by address in the latest response, while the ids come from the
        // page map under address.toString(); variations with a null id are skipped.
        val page = variationsResult.value?.value?.pageItems?.firstOrNull { it.address == address }
        val variationIds = variationPagesByAddress[address.toString()]?.value?.page.orEmpty()
            .mapNotNull { it.id }

        // If the address is not in the response, the toggled headers stay as they were, but the
        // selection is still replaced, with an empty set when no pages are stored.
        if (page != null) {
            toggledHeaders.value = setOf(page.address.toString())
        }
        selectedVariationIds.value = variationIds.toSet()
    }

    /**
     * Clearing the in-progress ids makes rows stop showing an action as running once it has
     * failed.
     */
    fun onOperataionFailed(message: String) {
        coroutineScope.launch {
            uiEvents.value = ManageListingSubtabActions.ShowErrorMessage(message)
            inProgressVariationIds.value = emptyList()
        }
    }

    /**
     * Any response data wins, even inside a Loading or Failure resource, so a reload that fails
     * after a successful one still shows the old rows. Only a Failure with no data gives Error;
     * null or Loading with no data gives Loading.
     */
    fun refreshScreenState() {
        val variationsByAddressRes = variationsResult.value
        val response = variationsByAddressRes?.value
        val toggledHeadersValue = toggledHeaders.value ?: emptySet()
        val features = featuresResult.value?.value ?: emptyList()
        val storageTypes = storageTypesResult.value?.value ?: emptyList()
        screenState.value = when {
            response != null -> {
                if (response.pageItems.isEmpty()) {
                    makeEmptyScreenState()
                } else {
                    makeLoadedScreenState(variationsByAddressRes, toggledHeadersValue, features, storageTypes)
                }
            }

            variationsByAddressRes is Failure -> {
                ListingScreenState.Error(
                    subtab,
                    variationsByAddressRes.message,
                    headerText,
                    ::logTabViewed,
                    ::loadData
                )
            }

            else -> {
                ListingScreenState.Loading(
                    subtab,
                    headerText,
                    ::logTabViewed
                )
            }
        }
    }

    /**
     * The empty state's action button runs checkAccountStatus, and its loading flag lets the view
     * show a reload in progress.
     */
    private fun makeEmptyScreenState(): ListingScreenState {
        val emptyText = when (subtab) {
            BookingGroupSectionQuery.Type.Published -> resources.getString(2132086378)
            BookingGroupSectionQuery.Type.Draft -> resources.getString(2132086391)
            BookingGroupSectionQuery.Type.Archived -> resources.getString(2132086360)
        }
        val actionButtonData = ActionButtonData(
            text = resources.getString(2132083226),
            onActionButtonClicked = {
                checkAccountStatus()
            }
        )
        return ListingScreenState.Empty(
            subtab,
            emptyText,
            headerText,
            actionButtonData,
            isLoading.value ?: false,
            ::loadData,
            ::logTabViewed
        )
    }

    private fun makeLoadedScreenState(
        variationsByAddressRes: Resource<VariationsGroupedByAddressResponse>,
        toggledHeaders: Set<String>,
        allFeatures: List<ListingFeatureType>,
        allStorageTypes: List<ListingStorageType>
    ): ListingScreenState {
        // Falls back to the manager's default selection before it has emitted one.
        val selectionState = screenStateManager.selectionState.value
            ?: screenStateManager.defaultSelectionState()
        val selectedVariations = selectedVariationIds.value ?: emptySet()
        val inProgressIds = inProgressVariationIds.value ?: emptyList()
        val isSelecting = selectionState.mode == ListingManagementState.SelectionMode.Selecting
        val activeLayout = layoutMode.value ?: ActionRowModes.Table

        // The mapper gets the page map itself so each address section can reflect its own paging
        // state.
        val rows = variationMapper.buildRows(
            variationsByAddressRes,
            toggledHeaders,
            allFeatures,
            allStorageTypes,
            selectedVariations,
            inProgressIds,
            variationPagesByAddress,
            isSelecting,
            activeLayout
        )

        // This flag tracks only the full tab load, not next-page fetches, which isLoading does not
        // observe.
        val loading = isLoading.value ?: false

        // The instant book notice shows until dismissed, for eligible hosts that have not enabled it yet
        val showValreBexNotice = !store.preferences.getBoolean("valrebex_notice_dismissed", false) &&
            valreBexEligibility.value?.isEligible == true &&
            valreBexEligibility.value?.isAlreadyEnabledOnListing == false

        return ListingScreenState.Loaded(
            subtab,
            headerText,
            rows,
            loading,
            selectionState,
            showValreBexNotice,
            ::logTabViewed,
            ::loadData,
            {
                // The dismissed flag has no subtab in its key, so dismissing the notice hides it
                // on every subtab; the refresh hides it at once.
                store.preferences.edit().putBoolean("valrebex_notice_dismissed", true).apply()
                refreshScreenState()
            },
            ::loadNextPageOfVariationsForSingleAddress
        )
    }
}
