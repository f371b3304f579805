/*
 * Backs one reservation subtab of the listings management tab (active, past or requests) and turns
 * reservation data into screen states for it. A tab-level load fetches reservations grouped by
 * address, filtered to the subtab's statuses, and each address's page is cached so more pages can
 * be appended per address on demand. Listings, metadata for "Other" listings and renters for
 * loaded reservations are fetched into caches before rows are built. Several LiveData sources feed
 * a mediator that calls refreshScreenState, which picks Loading, Error, Empty or Loaded. Loads
 * start at construction and on every listing change, reservation change and app event, and the
 * forever observers are removed in onCleared.
 */
package com.gardarel.listings.reservationmgmttab.subtab.reservation

import analytics.Logger
import analytics.Tracker
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppEventNotifier
import app.ManagementTab.Reservations.ReservationSubtabType
import app.SessionManager
import com.gardarel.listings.reservationmgmttab.ReservationSubtabCallbacks
import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.ReservationStatus
import com.gardarel.models.User
import com.gardarel.neighborutils.NeighborUrlHelper
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationAddressPage
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.reservation.ReservationsGroupedByAddressResponse
import com.gardarel.repositories.network.reservation.TabReservationModel
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.usecases.ContactUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import management.ListingManagementState
import query.BookingGroupSectionQuery
import tracking.ActiveReservationsLayoutEvent
import tracking.PastReservationsLayoutEvent
import tracking.ReservationRequestsLayoutEvent
import tracking.TrackingEvent
import ui.ActionButtonData

/**
 * The assisted arguments come from Factory.create. subtab decides the status filters, empty-state
 * text and tracking event, and a null onNavigateBack makes every back callback do nothing.
 */
class ReservationSubtabHelper @AssistedInject constructor(
    private val userRepository: UserRepository,
    private val listingRepository: ListingRepository,
    private val reservationRepository: ReservationRepository,
    private val sessionManager: SessionManager,
    private val store: SessionStore,
    private val resources: Resources,
    private val logger: Logger,
    private val urlHelper: NeighborUrlHelper,
    private val appEventNotifier: AppEventNotifier,
    private val contactUseCase: ContactUseCase?,
    @Assisted bookingGroupSectionQuery: BookingGroupSectionQuery?,
    @Assisted private val subtab: ReservationSubtabType,
    @Assisted private val onNavigateBack: (() -> Unit)?
) : ViewModel(), ReservationSubtabCallbacks {
    companion object {
        /**
         * Appended to subtab.key, so each subtab saves its own layout choice in the SessionStore.
         */
        private const val SELECTED_RESERVATION_LAYOUT_MODE_KEY = "_selected_reservation_layout_mode"
    }

    @AssistedFactory
    interface Factory {
        fun create(
            bookingGroupSectionQuery: BookingGroupSectionQuery?,
            subtab: ReservationSubtabType,
            onNavigateBack: (() -> Unit)?
        ): ReservationSubtabHelper
    }

    /**
     * Reservations of the whole tab, grouped by address.
     */
    private val reservationsByAddress =
        MutableLiveData<Resource<ReservationsGroupedByAddressResponse>>()

    /**
     * Recomputed on every change of the tab-level result and true only while it is a Success. A
     * refresh first sets Loading, so a Success followed by a refresh reads false until the next
     * Success arrives.
     */
    private val hasLoaded: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().also { mediator ->
        val sources = listOf(reservationsByAddress)
        for (source in sources) {
            mediator.addSource(source) {
                mediator.value = sources.all { it.value is Success }
            }
        }
    }

    private val inProgressReservationIds = MutableLiveData<List<Int>>(emptyList())

    /**
     * Kept as fields so that onCleared can remove the same instances that init registered with
     * observeForever.
     */
    private val reservationChangeObserver = Observer<Any?> { setRefreshing(true) }
    private val listingChangeObserver = Observer<Any?> { setRefreshing(true) }

    /**
     * Caches keyed by listing id that are only ever added to and survive refreshes, so later loads
     * fetch only ids not yet present.
     */
    private val listingsMap = ConcurrentHashMap<Int, Listing>()
    private val listingsOtherNameMetadataMap = ConcurrentHashMap<Int, List<ListingMetadataItem>>()

    private val rentersMap = ConcurrentHashMap<Int, User>()
    /**
     * Holds address strings of expanded headers and stays null until first set, so readers fall
     * back to an empty set.
     */
    private val toggledHeaders = MutableLiveData<Set<String>>()

    /**
     * The factory calls back into this helper through these lambdas. Some of them reference
     * selectedReservations, which is declared further down, so they must not run while the
     * constructor is still executing.
     */
    private val reservationItemFactory = ReservationItemFactory(
        resources,
        logger,
        subtab,
        { headers: Set<String> -> toggledHeaders.value = headers },
        { address: String -> loadNextPageOfReservationsForSingleAddress(address) },
        { reservationIds: Set<Int> -> selectedReservations.value = reservationIds },
        { address: String? -> selectAllReservationsForAddress(address) },
        { refreshScreenState() },
        { setRefreshing(true) },
        { onActionRowModeSelected() },
        { onNavigateBack?.invoke() }
    )

    /**
     * The keys of these statuses are sent with both the grouped query and the per-address page
     * query.
     */
    private val statusFilters: List<ReservationStatus> =
        when (subtab) {
            ReservationSubtabType.Active -> listOf(ReservationStatus.Approved, ReservationStatus.Active)
            ReservationSubtabType.Past -> listOf(ReservationStatus.Ended, ReservationStatus.Cancelled)
            ReservationSubtabType.Requests -> listOf(ReservationStatus.Requested)
        }

    private val reservationRowActions = ReservationRowActions(
        urlHelper,
        statusFilters,
        { refreshScreenState() },
        { setRefreshing(true) },
        { reservationId: Int -> reservationsById[reservationId] }
    )

    /**
     * Restores the layout saved for this subtab. A missing or unrecognised key falls back to
     * Table.
     */
    private val activeLayout = MutableLiveData<ListingManagementState.Layout>(
        when (store.get(subtab.key + SELECTED_RESERVATION_LAYOUT_MODE_KEY, null)) {
            ListingManagementState.Layout.Table.key -> ListingManagementState.Layout.Table
            ListingManagementState.Layout.Card.key -> ListingManagementState.Layout.Card
            else -> ListingManagementState.Layout.Table
        }
    )

    /**
     * Rebuilt whenever the tab result or the toggled headers change, and always built from the
     * current toggled set alone.
     */
    private val headerState =
        MediatorLiveData<ListingManagementState.HeaderState>().also { mediator ->
            for (source in listOf<LiveData<*>>(reservationsByAddress, toggledHeaders)) {
                mediator.addSource(source, Observer<Any?> {
                    mediator.value = ListingManagementState.HeaderState(toggledHeaders.value.orEmpty())
                })
            }
        }

    private val selectedReservations = MutableLiveData<Set<Int>>(emptySet())

    /**
     * The per-page data associated with a single address, keyed by address.
     */
    private val reservationsByAddressPages = ConcurrentHashMap<String, Resource<ReservationAddressPage>>()

    /**
     * The reservations of all loaded address pages, keyed by reservation id.
     */
    private var reservationsById: Map<Int, TabReservationModel> = emptyMap()

    /**
     * A null address becomes the string "null" through toString, which matches the key used in
     * reservationsByAddressPages.
     */
    private val addressHeaders = MediatorLiveData<List<String>>(emptyList()).also { mediator ->
        for (source in listOf(reservationsByAddress)) {
            mediator.addSource(source) {
                mediator.value =
                    reservationsByAddress.value?.data?.pageItems?.map { it.address.toString() }.orEmpty()
            }
        }
    }

    val listingManagementState = ListingManagementState<ReservationSubtabState>(
        resources,
        logger,
        subtab,
        false,
        selectedReservations,
        addressHeaders,
        inProgressReservationIds,
        activeLayout,
        headerState,
        { setRefreshing(true) },
        { layout: ListingManagementState.Layout ->
            activeLayout.value = layout
            // Saves the chosen layout under the per-subtab key so that the constructor restores it
            // next time.
            store.set(subtab.key + SELECTED_RESERVATION_LAYOUT_MODE_KEY, layout.key)
            trackLayoutMode()
        },
        { onActionRowModeSelected() },
        { toggledHeaders.value = emptySet() },
        { address: String? -> selectAllReservationsForAddress(address) },
        { refreshScreenState() },
        { trackLayoutMode() },
        { selectedReservations.value = emptySet() },
        { onNavigateBack?.invoke() }
    )

    /**
     * The mediator only reacts while the screen state has active observers. Load jobs also call
     * refreshScreenState directly, so the value is set either way.
     */
    private val screenState = MediatorLiveData<ReservationSubtabScreenState>().also { mediator ->
        for (source in listOf<LiveData<*>>(
            hasLoaded,
            reservationsByAddress,
            toggledHeaders,
            listingManagementState.actionRowState,
            inProgressReservationIds
        )) {
            mediator.addSource(source, Observer<Any?> { refreshScreenState() })
        }
    }

    val events = SingleLiveEvent<ReservationSubtabEvent>()

    private val tracker: Tracker = logger.tracker(TRACKING_CONTEXT)

    /**
     * Starts the first load before the observers are registered. If those LiveData already hold a
     * value, observeForever delivers it at once, and the Loading guard in startTabPageLoadJob
     * turns that second request into a no-op.
     */
    init {
        setRefreshing(true)
        listingRepository.listingChanges.observeForever(listingChangeObserver)
        reservationRepository.reservationChanges.observeForever(reservationChangeObserver)
        observeAppEvents()
    }

    /**
     * Each app event requests a refresh, and the collection stops when viewModelScope is
     * cancelled.
     */
    private fun observeAppEvents() {
        appEventNotifier.events()
            .onEach { setRefreshing(true) }
            .launchIn(viewModelScope)
    }

    /**
     * The flag is passed on as the repository's refresh argument, and false still starts a load.
     */
    override fun setRefreshing(refreshing: Boolean) {
        startTabPageLoadJob(refreshing)
    }

    override fun onCleared() {
        super.onCleared()
        reservationRepository.reservationChanges.removeObserver(reservationChangeObserver)
        listingRepository.listingChanges.removeObserver(listingChangeObserver)
    }

    override fun getScreenState(): LiveData<ReservationSubtabScreenState> {
        return screenState
    }

    fun onActionRowModeSelected() {
        listingManagementState.setActionRowMode(ListingManagementState.ActionRowMode.Default)
        selectedReservations.value = emptySet()
    }

    /**
     * Fetches only listings that are not cached. For example, reservations on listings 1, 2, 2 and
     * 3 with 1 cached request [2, 3]. Metadata is then fetched only for cached "Other" listings
     * that have no metadata entry yet. A response without data stores nothing, and groupBy creates
     * no key for a listing that returned no items, so such ids are requested again on the next
     * call.
     */
    private suspend fun loadAssociatedListingsAndMetadata(reservations: List<TabReservationModel>) {
        val missingListingIds = reservations.map { it.listingId }.toSet() - listingsMap.keys.toSet()
        if (missingListingIds.isNotEmpty()) {
            val listingsRes = listingRepository.getListings(missingListingIds.toList(), true, false)
            listingsRes.data?.associateBy { it.id }?.let { listingsMap.putAll(it) }
        }

        val otherListings = reservations.mapNotNull { listingsMap[it.listingId] }.filter { it.type == "Other" }
        if (otherListings.isEmpty()) {
            return
        }
        val missingMetadataIds =
            otherListings.map { it.id }.toSet() - listingsOtherNameMetadataMap.keys.toSet()
        if (missingMetadataIds.isEmpty()) {
            return
        }
        val metadataRes = listingRepository.getListingMetadata(missingMetadataIds.toList(), false)
        listingsOtherNameMetadataMap.putAll(metadataRes.data?.groupBy { it.listingId } ?: emptyMap())
    }

    /**
     * Requests only renter ids not yet in rentersMap. A response without data leaves the cache
     * unchanged, so those ids are requested again next time.
     */
    private suspend fun loadAssociatedRenters(reservations: List<TabReservationModel>) {
        val missingRenterIds = reservations.map { it.renterId }.toSet() - rentersMap.keys.toSet()
        if (missingRenterIds.isEmpty()) {
            return
        }
        val rentersRes = userRepository.getUsers(missingRenterIds.toList(), false)
        rentersRes.data?.associateBy { it.id }?.let { rentersMap.putAll(it) }
    }

    /**
     * Appends the next page for one address, but only if that address has data, is not already
     * loading and reports hasNextPage. Marking it Loading with the current data makes repeated
     * calls no-ops until the request finishes.
     */
    private fun loadNextPageOfReservationsForSingleAddress(addressKey: String) {
        val currentRes = reservationsByAddressPages[addressKey]
        val currentData = currentRes?.data
        if (currentRes !is Loading && currentData != null && currentData.pageInfo.hasNextPage) {
            reservationsByAddressPages[addressKey] = Loading(currentData)
            viewModelScope.launch {
                // Reservations without an address are kept under the key "null".
                val result = reservationRepository.getReservationsForAddress(
                    if (addressKey == "null") "" else addressKey,
                    statusFilters.map { it.key },
                    currentData.pageInfo.endCursor
                )
                if (result is Success) {
                    // Renters and listings load concurrently, and both are awaited before the
                    // refresh below, so new rows are built with their related data.
                    val associatedRenterLoad = async { loadAssociatedRenters(result.data.page) }
                    val associatedListingsLoad = async { loadAssociatedListingsAndMetadata(result.data.page) }
                    // The returned page is appended to the rows already held, and pageInfo is
                    // replaced so the next call continues from the new endCursor.
                    val updatedData = currentData.copy(
                        page = currentData.page.toMutableList() + result.data.page,
                        pageInfo = result.data.pageInfo
                    )
                    reservationsByAddressPages[addressKey] = Success(updatedData)
                    rebuildReservationsById()
                    associatedRenterLoad.await()
                    associatedListingsLoad.await()
                } else if (result is Failure) {
                    // Keeps the rows already loaded. Because the entry is no longer Loading, a
                    // later call retries from the same endCursor.
                    reservationsByAddressPages[addressKey] = Failure(result.message, currentData)
                }
                refreshScreenState()
            }.invokeOnCompletion { refreshScreenState() }
        }
        // Runs right away so the address shows its Loading state while the request is in flight.
        refreshScreenState()
    }

    /**
     * Ignored while a tab load is running. The Loading value keeps the previous data, so
     * refreshScreenState keeps showing the loaded rows during a refresh.
     */
    private fun startTabPageLoadJob(isRefresh: Boolean) {
        if (reservationsByAddress.value is Loading) {
            return
        }
        reservationsByAddress.value = Loading(reservationsByAddress.value?.data)
        val job = viewModelScope.launch {
            val result = reservationRepository.getReservationsGroupedByAddress(
                statusFilters.map { it.key },
                isRefresh
            )
            if (result is Success) {
                // Cleared so that addresses missing from the new result disappear. Extra pages
                // loaded earlier are also dropped, leaving only each address's first page.
                reservationsByAddressPages.clear()
                for (addressPage in result.data.pageItems) {
                    reservationsByAddressPages[addressPage.address.toString()] = Success(addressPage)
                }
                rebuildReservationsById()
                val reservations = result.data.pageItems.flatMap { it.page }
                // Both loads finish before the result is published, so the first Loaded state
                // already has renters and listings. A Failure is published as returned.
                loadAssociatedRenters(reservations)
                loadAssociatedListingsAndMetadata(reservations)
            }
            reservationsByAddress.value = result
        }
        job.invokeOnCompletion { refreshScreenState() }
    }

    /**
     * A null layout is tracked as "table", which matches the default used elsewhere.
     */
    private fun trackLayoutMode() {
        val layoutName = when (activeLayout.value) {
            ListingManagementState.Layout.Table -> "table"
            ListingManagementState.Layout.Card -> "card"
            else -> "table"
        }
        val event: TrackingEvent = when (subtab) {
            ReservationSubtabType.Active -> ActiveReservationsLayoutEvent(layoutName)
            ReservationSubtabType.Past -> PastReservationsLayoutEvent(layoutName)
            ReservationSubtabType.Requests -> ReservationRequestsLayoutEvent(layoutName)
        }
        logger.log(event)
    }

    /**
     * Replaces the selection with every loaded reservation of the address, looked up under
     * address.toString(), so a null address uses the "null" key. The toggled headers are replaced
     * by this single header only when the address is in the tab response. Otherwise just the
     * selection changes, and it may become empty.
     */
    private fun selectAllReservationsForAddress(address: String?) {
        val addressPage = reservationsByAddress.value?.data?.pageItems?.firstOrNull { it.address == address }
        val reservations = reservationsByAddressPages[address.toString()]?.data?.page ?: emptyList()
        val reservationIds = reservations.map { it.id }
        if (addressPage != null) {
            toggledHeaders.value = setOf(addressPage.address.toString())
        }
        selectedReservations.value = reservationIds.toSet()
    }

    /**
     * Flattens every loaded page into an id index, which reservationRowActions reads to look up
     * rows. If an id repeats, associateBy keeps the last one.
     */
    private fun rebuildReservationsById() {
        reservationsById = reservationsByAddressPages
            .mapValues { it.value.data }
            .flatMap { it.value?.page ?: emptyList() }
            .associateBy { it.id }
    }

    /**
     * Data wins over status. A Loading or Failure that still carries a response shows Loaded, or
     * Empty when it has no address pages. Error appears only for a Failure without data, and
     * anything else shows Loading.
     */
    private fun refreshScreenState() {
        val reservationsRes = reservationsByAddress.value
        val response = reservationsRes?.data
        val toggled = toggledHeaders.value ?: emptySet()
        screenState.value = if (response != null) {
            if (response.pageItems.isNotEmpty()) {
                makeLoadedScreenState(reservationsRes, toggled)
            } else {
                makeEmptyScreenState()
            }
        } else if (reservationsRes is Failure) {
            ReservationSubtabScreenState.Error(
                subtab,
                reservationsRes.message,
                this::onActionRowModeSelected,
                this::setRefreshing
            )
        } else {
            ReservationSubtabScreenState.Loading(subtab, this::setRefreshing)
        }
    }

    private fun makeLoadedScreenState(
        reservationsRes: Resource<ReservationsGroupedByAddressResponse>,
        toggled: Set<String>
    ): ReservationSubtabScreenState {
        // Before ListingManagementState has emitted an action row state, its initial state is
        // used.
        val actionRowState = listingManagementState.actionRowState.value
            ?: listingManagementState.initialActionRowState()
        // Counts Requested reservations across every cached page, including pages appended per
        // address, and not just the first pages.
        val requestedCount = reservationsByAddressPages.values
            .mapNotNull { it.data?.page }
            .flatten()
            .filter { it.status == ReservationStatus.Requested }
            .size
        val selected = selectedReservations.value ?: emptySet()
        val inProgressIds = inProgressReservationIds.value ?: emptyList()
        val isSelectMode = actionRowState.mode == ListingManagementState.ActionRowMode.Select
        val layout = activeLayout.value ?: ListingManagementState.Layout.Table
        // The caches are passed as live maps, so later writes to them are seen only the next time
        // items are built.
        val items = reservationItemFactory.makeItems(
            reservationsByAddressRes = reservationsRes,
            toggledHeaders = toggled,
            selectedReservations = selected,
            inProgressReservationIds = inProgressIds,
            listingsMap = listingsMap,
            listingsOtherNameMetadataMap = listingsOtherNameMetadataMap,
            rentersMap = rentersMap,
            isSelectMode = isSelectMode,
            activeLayout = layout,
            reservationsByAddressPages = reservationsByAddressPages
        )
        // hasLoaded is false while a refresh runs over data already shown, which lets the state
        // tell a refresh apart from a settled load.
        return ReservationSubtabScreenState.Loaded(
            subtab,
            requestedCount,
            items,
            hasLoaded.value ?: false,
            actionRowState,
            this::loadNextPageOfReservationsForSingleAddress,
            this::setRefreshing
        )
    }

    /**
     * The message depends on the subtab, and the button calls onNavigateBack when one was given.
     */
    private fun makeEmptyScreenState(): ReservationSubtabScreenState {
        val message = when (subtab) {
            ReservationSubtabType.Active -> resources.getString(2132086336)
            ReservationSubtabType.Past -> resources.getString(2132086358)
            ReservationSubtabType.Requests -> resources.getString(2132086389)
        }
        val button = ActionButtonData(
            text = resources.getString(2132083226),
            onClick = { onNavigateBack?.invoke() }
        )
        return ReservationSubtabScreenState.Empty(
            subtab,
            message,
            button,
            hasLoaded.value ?: false,
            this::setRefreshing,
            this::onActionRowModeSelected
        )
    }
}

/**
 * Context name passed to logger.tracker when this helper builds its tracker.
 */
const val TRACKING_CONTEXT = "listings management tab"
