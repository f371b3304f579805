/*
 * Backs one reservations subtab by fetching reservations grouped by address, caching per-address
 * pages, renters, listings and listing metadata, and turning them into one ScreenState LiveData.
 * refreshReservations loads the first page of every address group into addressPages and
 * reservationsByAddressResponse, while loadAddressPage appends later pages for a single address.
 * rebuildReservationIndex flattens addressPages into reservationsById, which selection, menus and
 * action dispatch all read. A chain of MediatorLiveData (selection, menu, action row) feeds
 * screenState, and publishScreenState is also called directly after paging because addressPages is
 * a plain map no LiveData observes. Repository observers registered in init are removed in
 * onCleared.
 */
package app.listing.ui

import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.js.R
import com.gardarel.models.BookingStatus
import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.User
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationAddressPage
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.reservation.ReservationsGroupedByAddressResponse
import com.gardarel.repositories.network.reservation.TabReservationModel
import com.gardarel.repositories.network.user.UserRepository
import app.analytics.Logger
import app.analytics.events.PressEvent
import io.ScreenActiveReservationsTab
import io.ScreenHistoryReservationsTab
import io.ScreenPendingReservationsTab
import java.util.concurrent.ConcurrentHashMap
import app.ui.theme.ActionButtonData
import com.gardarel.appresources.CheckboxState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.links.UrlBuilder
import app.navigation4.TabState.TabFilter.ReservationFilter
import app.navigation4.TabState.TabFilter.ReservationFilter.ActiveReservationsFilter
import app.navigation4.TabState.TabFilter.ReservationFilter.HistoricalReservationsFilter
import app.navigation4.TabState.TabFilter.ReservationFilter.PendingReservationsFilter
import app.navigation4.SessionManager
import livedata.SingleLiveEvent
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import app.di.chatviewmodel.StartConversationUseCase

/**
 * subtab decides the booking statuses queried, the stored layout key, the logged screen and the
 * empty-state text; onDone, when non-null, runs from the empty state's create-listing button.
 */
class ReservationsTabViewModel(
    private val userRepository: UserRepository,
    private val listingRepository: ListingRepository,
    private val reservationRepository: ReservationRepository,
    private val sessionManager: SessionManager,
    private val store: UserPreferences,
    private val resources: Resources,
    private val logger: Logger,
    private val subtab: ReservationFilter,
    private val urlHelper: UrlBuilder,
    private val getOrCreateConversationUseCase: StartConversationUseCase,
    private val onDone: (() -> Unit)?,
) : ViewModel() {

    /**
     * First-page response for all address groups; during a soft refresh Loading carries the
     * previous data, and whether it holds data or an error decides which ScreenState is published.
     */
    private val reservationsByAddressResponse: MutableLiveData<Resource<ReservationsGroupedByAddressResponse>> =
        MutableLiveData()
    /**
     * True while any of the sources holds Loading, and false once none does.
     */
    internal val isLoading = MediatorLiveData<Boolean>().apply {
        val sources = listOf(reservationsByAddressResponse)
        sources.forEach { source ->
            addSource(source) {
                value = sources.any { r -> r.value is Loading }
            }
        }
    }

    /**
     * Ids with a bulk operation running; a non-empty list disables submitting in the bulk-edit
     * menu. This class only reads it.
     */
    internal val inProgressReservationIds = MutableLiveData<List<Int>>(emptyList())

    /**
     * Registered with observeForever in init and removed in onCleared; without that removal the
     * repositories would keep calling into and retaining this view model.
     */
    private val reservationsListener = ReservationIdsObserver(this)
    private val listingsListener = ReservationRefreshObserver(this)
    /**
     * Caches filled by the fetch helpers; entries are only ever added, so later loads skip ids
     * already present.
     */
    private val listingsById = ConcurrentHashMap<Int, Listing>()
    private val listingMetadataByListingId = ConcurrentHashMap<Int, List<ListingMetadataItem>>()
    private val rentersById = ConcurrentHashMap<Int, User>()
    /**
     * Addresses of expanded headers; updateAddressSelection replaces the set with a single address
     * instead of adding to it.
     */
    private val toggledHeaders = MutableLiveData<Set<String>>()

    /**
     * Its callbacks read menuOptionsHandler, selectedReservationIds, events and isBulkEditing only
     * when invoked, so those properties being declared further down does not matter once
     * construction has finished.
     */
    private val rowMapper = ReservationTabState(
        resources = resources,
        subTab = subtab,
        onToggleHeader = { updateAddressSelection(it) },
        selectHeaders = { toggledHeaders.value = it },
        onActionSelected = { menuOptionsHandler.dispatch(it, reservationsById) },
        onIndexedActionSelected = { selectedReservationIds.value = it },
        onReservationSelected = { events.value = it },
        loadNextPage = { loadAddressPage(it) },
        isInBulkEditMode = { isBulkEditing.value = it }
    )

    /**
     * Status labels sent with every search; for example the history subtab queries Canceled, Ended
     * and Evicted, and any filter other than active or history falls to Pending.
     */
    internal val statusFilters = when (subtab) {
        is ActiveReservationsFilter -> listOf(BookingStatus.Approved, BookingStatus.Active)
        is HistoricalReservationsFilter -> listOf(
            BookingStatus.Canceled,
            BookingStatus.Ended,
            BookingStatus.Evicted
        )
        else -> listOf(BookingStatus.Pending)
    }
    /**
     * fetchReservation opens a chat only when both the reservation and its renter are cached, and
     * emits nothing if the conversation call returns no data.
     */
    private val menuOptionsHandler = ReservationActionHandler(
        urlHelper = urlHelper,
        statusFilters = statusFilters,
        refreshScreen = { refreshReservations() },
        reservationSelected = { events.value = it },
        fetchReservation = { reservationId ->
            val reservation = reservationsById[reservationId]
            val user = reservation?.let { rentersById[it.userId] }
            if (user != null) {
                viewModelScope.launch {
                    getOrCreateConversationUseCase.startConversationById(user.id).data?.let {
                        events.value = ReservationAction.OpenChat(it)
                    }
                }
            }
        }
    )
    /**
     * Set by the bulk edit button and cleared by the menu's close action, which also empties the
     * selection.
     */
    internal val isBulkEditing = MutableLiveData(false)
    /**
     * Restored per subtab from preferences under subtab.key plus LAYOUT_MODE_KEY; a missing or
     * unrecognised stored name falls back to the table layout.
     */
    private val layoutMode = MutableLiveData(
        run {
            val token = subtab.key + LAYOUT_MODE_KEY
            val persisted = store.readString(token)
            when (persisted) {
                ReservationListRow.RowLayout.TableLayout.name -> ReservationListRow.RowLayout.TableLayout
                ReservationListRow.RowLayout.CardLayout.name -> ReservationListRow.RowLayout.CardLayout
                else -> ReservationListRow.RowLayout.TableLayout
            }
        }
    )
    /**
     * Replaced wholesale by updateAddressSelection with one address's loaded ids; selectionState
     * compares its size with reservationsById.
     */
    internal val selectedReservationIds = MutableLiveData<Set<Int>>(emptySet())
    /**
     * Keyed by address.toString(), so a group without an address is stored under the text "null";
     * refresh and paging both write here, and a value's Loading or Error status gates further
     * paging.
     */
    private val addressPages =
        ConcurrentHashMap<String, Resource<ReservationAddressPage>>()
    /**
     * Reassigned, never mutated, by rebuildReservationIndex after each change to addressPages.
     */
    private var reservationsById = emptyMap<Int, TabReservationModel>()

    /**
     * Pairs of display text and key per address group: a null address shows the no-address string
     * while its key becomes "null", matching the addressPages key.
     */
    private val addressHeaders = MediatorLiveData<List<Pair<String, String>>>().apply {
        listOf(reservationsByAddressResponse).forEach { source ->
            addSource(source) {
                value = reservationsByAddressResponse.value?.data?.pageItems?.map { addressResponse ->
                    (addressResponse.address
                        ?: resources.getString(R.string.no_address_specified)) to addressResponse.address.toString()
                } ?: emptyList()
            }
        }
    }

    /**
     * Checked when the selection size equals the index size, Mixed otherwise; for example 2 of 5
     * selected gives Mixed. reservationsById is not observable, so this only recalculates when the
     * selection or headers change.
     */
    private val selectionState = MediatorLiveData(CheckboxState.Unchecked).apply {
        listOf(selectedReservationIds, addressHeaders)
            .forEach { addSource(it) {
                val selectedIds = selectedReservationIds.value ?: emptySet()
                value = when {
                    selectedIds.isEmpty() -> CheckboxState.Unchecked
                    selectedIds.size == reservationsById.size -> CheckboxState.Checked
                    else -> CheckboxState.Mixed
                }
            } }
    }
    /**
     * Rebuilds the menu whenever the checkbox state, headers or in-progress ids change.
     */
    private val actionBarMenu = MediatorLiveData<ScreenState.ExpandedBulkEditState>().apply {
        listOf(selectionState, addressHeaders, inProgressReservationIds).forEach { source ->
            addSource(source) { value = buildMenuOptions() }
        }
    }

    /**
     * Any change here also republishes screenState, since actionBarState is one of its sources.
     */
    private val actionBarState = MediatorLiveData<ScreenState.ActionRow>().apply {
        listOf(actionBarMenu, isBulkEditing, layoutMode, inProgressReservationIds).forEach { source ->
            addSource(source) { value = buildActionBarState() }
        }
    }

    /**
     * Each source change calls publishScreenState, which reads all current values rather than only
     * the one that changed.
     */
    val screenState = MediatorLiveData<ScreenState>().apply {
        listOf(
            isLoading,
            reservationsByAddressResponse,
            toggledHeaders,
            actionBarState,
            isBulkEditing,
            inProgressReservationIds,
        ).forEach { source ->
            addSource(source) { publishScreenState() }
        }
    }

    /**
     * One-shot UI actions such as opening a reservation, opening a chat or jumping to a header.
     */
    val events = SingleLiveEvent<ReservationAction>()

    private val screenViewTracker = logger.createScreenTracer("listings management tab")

    /**
     * Starts the first load at construction and subscribes to repository change signals for the
     * view model's lifetime.
     */
    init {
        refreshReservations()
        listingRepository.variationIdsData.apply {
            observeForever(listingsListener)
        }
        reservationRepository.reservationIdsSubject.apply {
            observeForever(reservationsListener)
        }
    }

    fun logCurrentScreenView() {
        // A null layout reports as table, the same default used when restoring it.
        val layoutMode = when (layoutMode.value) {
            ReservationListRow.RowLayout.TableLayout -> "table"
            ReservationListRow.RowLayout.CardLayout -> "card"
            else -> "table"
        }
        // Pending and history map to their own screen events; every other filter reports as the
        // active tab.
        val screen = when (subtab) {
            is PendingReservationsFilter -> ScreenPendingReservationsTab(layoutMode)
            is HistoricalReservationsFilter -> ScreenHistoryReservationsTab(layoutMode)
            else -> ScreenActiveReservationsTab(layoutMode)
        }
        logger.trackScreen(screen)
    }

    private fun retryClicked() {
        refreshReservations()
    }

    /**
     * Expands only the matching header and selects the ids already loaded for that address. An
     * address with no stored page clears the selection, and an unmatched address leaves the
     * expanded headers as they were.
     */
    private fun updateAddressSelection(address: String?) {
        val header = reservationsByAddressResponse.value?.data?.pageItems?.find {
            it.address == address
        }
        // toString() makes a null address look up the "null" entry.
        val countByStatus = addressPages[address.toString()]?.data?.page?.map {
            it.id
        } ?: emptyList()
        if (header != null) {
            toggledHeaders.value = setOf(header.address.toString())
        }
        selectedReservationIds.value = (countByStatus.toSet())
    }

    /**
     * Fetches only listing ids not already cached; an empty difference makes no listings request.
     */
    private suspend fun fetchListingsForReservations(reservations: List<TabReservationModel>) {
        // A failed response caches nothing, so the same ids are requested again on the next load.
        val existingListingIds = listingsById.keys.toSet()
        val listingIds = reservations.map { it.listingId }.toSet()
        val missingListingIds = listingIds - existingListingIds
        if (missingListingIds.isNotEmpty()) {
            val listingsResponse = listingRepository.getListingsByIds(
                ids = missingListingIds.toList(),
                forceRefresh = true
            )
            listingsResponse.data?.let { listings ->
                listingsById.putAll(listings.associateBy { it.id })
            }
        }

        // Metadata is requested for these reservations' listings labelled "Other" whose metadata
        // is not cached yet, so one that failed to load is requested again on a later load.
        val otherListingIds = reservations.mapNotNull { listingsById[it.listingId] }.filter {
            it.storageTypeLabel == "Other"
        }
        // Each early return skips metadata requests: no listing here is labelled Other, or all
        // such listings already have cached metadata.
        if (otherListingIds.isEmpty()) return
        val otherListingsToLoad =
            otherListingIds.map { it.id }.toSet() - listingMetadataByListingId.keys.toSet()
        if (otherListingsToLoad.isEmpty()) return
        // Requests run one after another, one per listing; items are grouped by their own
        // listingId, so a listing whose response is empty gets no entry and is requested again
        // later.
        val metadataResponse = otherListingsToLoad.flatMap {
            listingRepository.getListingMetadata(it, forceRefresh = false).data.orEmpty()
        }
        listingMetadataByListingId.putAll(metadataResponse.groupBy { it.listingId })
    }

    /**
     * Same missing-id pattern as listings: renters already cached are never refetched, and no
     * missing ids means no request.
     */
    private suspend fun fetchRentersForReservations(reservations: List<TabReservationModel>) {
        val existingUserIds = rentersById.keys.toSet()
        val userIds = reservations.map { it.userId }.toSet()
        val missingUserIds = userIds - existingUserIds
        if (missingUserIds.isEmpty()) return

        val usersResponse = userRepository.getUsers(
            userIds = missingUserIds.toList(),
            skipCache = false
        )
        usersResponse.data?.let { users ->
            rentersById.putAll(users.associateBy { it.id })
        }
    }

    /**
     * Runs only when the page is not already loading, has data and reports more results. It is
     * marked Loading with its current data so the rows stay visible. When the job completes without
     * an error, the call repeats, so pages keep loading one after another while hasMore stays true.
     */
    private fun loadAddressPage(address: String) {
        val page = addressPages[address]
        val pageData = page?.data
        if (page !is Loading && pageData != null && pageData.pageInfo.hasNextPage) {
            addressPages[address] = Loading(pageData)
            viewModelScope.launch {
                // Headers without an address are keyed by the text "null"
                val unsanitizedAddress = if (address == "null") "" else address
                // Continues the search for this one address from the stored cursor, with the same
                // status labels as the full refresh.
                val searchReservationResponse = reservationRepository.searchReservations(
                    query = unsanitizedAddress,
                    status = statusFilters.map { it.label },
                    cursor = pageData.pageInfo.nextCursor
                )
                if (searchReservationResponse is Success) {
                    // Renters and listings load concurrently; the merged page is stored and
                    // indexed before the awaits, so reservationsById already holds the new rows
                    // while details load, and the screen is republished once both finish.
                    val rentersJob = async {
                        fetchRentersForReservations(searchReservationResponse.data.page)
                    }
                    val listingsJob = async {
                        fetchListingsForReservations(searchReservationResponse.data.page)
                    }
                    // New results go after the rows already held. If the existing page is [1, 2]
                    // and the response brings [3, 4], the stored page becomes [1, 2, 3, 4].
                    val updatedPage = pageData.copy(
                        page = pageData.page.toMutableList() + searchReservationResponse.data.page,
                        pageInfo = searchReservationResponse.data.pageInfo
                    )
                    addressPages[address] = Success(updatedPage)
                    rebuildReservationIndex()
                    rentersJob.await()
                    listingsJob.await()
                } else if (searchReservationResponse is ErrorResource) {
                    // Keeps the rows held before the failure; the Error status stops the
                    // completion handler from requesting again.
                    addressPages[address] = ErrorResource(searchReservationResponse.message, pageData)
                }
                publishScreenState()
            }.invokeOnCompletion {
                if (addressPages[address] !is ErrorResource) loadAddressPage(address)
            }
        }
        // Publishes even when the guard skipped the load.
        publishScreenState()
    }

    /**
     * Latest full refresh; only a forced refresh cancels it.
     */
    var refreshJob: Job? = null

    fun refreshReservations(
        withProgressBar: Boolean = true,
        clearPaginatedSearch: Boolean = false
    ) {
        // Forced only when both flags are true: it cancels the running job and ignores an
        // in-flight Loading. Otherwise a call made while Loading returns early, so repeated calls
        // do not stack requests.
        val forceRefresh = withProgressBar && clearPaginatedSearch
        if (forceRefresh) {
            refreshJob?.cancel()
        }
        if (!forceRefresh && reservationsByAddressResponse.value is Loading) return
        // Clearing drops every cached page and the index and sets Loading without data, which
        // shows the loading screen; without clearing, the old data stays inside Loading and the
        // loaded screen stays up.
        if (clearPaginatedSearch) {
            addressPages.clear()
            rebuildReservationIndex()
            reservationsByAddressResponse.value = Loading(null)
        } else {
            reservationsByAddressResponse.value =
                Loading(reservationsByAddressResponse.value?.data)
        }
        refreshJob = viewModelScope.launch {
            val response = reservationRepository.searchReservationsByQuery(
                statusFilters.map { it.label },
                null
            )
            // Each group overwrites its entry, so pages appended earlier by loadAddressPage are
            // replaced by this first page; a response without data writes nothing.
            response.data?.pageItems?.forEach { addressPage ->
                addressPages[addressPage.address.toString()] = Success(addressPage)
            }
            rebuildReservationIndex()
            // Renters and listing details load one after the other before the response is
            // published, so the first rows are built with them already cached.
            val reservations = reservationsById.values.toList()
            fetchRentersForReservations(reservations)
            fetchListingsForReservations(reservations)
            // Setting the response last ends Loading and triggers publishScreenState through the
            // mediator; an error response is stored as it is.
            reservationsByAddressResponse.value = response
        }.also {
            // A thrown exception other than cancellation becomes an ErrorResource without data,
            // which shows the error screen; postValue allows the write from whichever thread
            // completes the job.
            it.invokeOnCompletion { error ->
                if (error != null && error !is CancellationException) {
                    reservationsByAddressResponse.postValue(
                        ErrorResource(error.message.orEmpty(), null)
                    )
                }
            }
        }
    }

    /**
     * Choosing a layout updates the LiveData, stores its name under the subtab's key so it is
     * restored next time, logs the press and logs the screen again with the new layout.
     */
    private fun buildActionBarState() = ScreenState.ActionRow(
        bulkEditButton = ActionButtonData(
            text = resources.getString(R.string.bulk_edit),
            iconRes = R.drawable.ic_copy_check,
            onClick = { isBulkEditing.value = true }
        ),
        isBulkEditing = isBulkEditing.value ?: false,
        bulkEditOptions = actionBarMenu.value ?: buildMenuOptions(),
        showFooter = false,
        layoutMode = layoutMode.value ?: ReservationListRow.RowLayout.TableLayout,
        updateLayoutMode = {
            layoutMode.value = it
            store.saveString(subtab.key + LAYOUT_MODE_KEY, it.name)
            logger.trackEventWithOptions(
                PressEvent.PressDashboardLayoutButton(it.name, "reservations"),
                false
            )
            logCurrentScreenView()
        }
    )

    /**
     * Actions are offered only when exactly one selected id is still in the index; zero or several
     * give none. canSubmit checks the raw id set, so ids no longer indexed still count, and any
     * bulk operation in progress blocks it.
     */
    private fun buildMenuOptions(): ScreenState.ExpandedBulkEditState {
        val isInProgressBulkOp = !inProgressReservationIds.value.isNullOrEmpty()
        val checkboxState = selectionState.value ?: CheckboxState.Unchecked
        val headers = addressHeaders.value ?: emptyList()
        val ids = selectedReservationIds.value ?: emptySet()
        val selectedModels = ids.mapNotNull { reservationsById[it] }
        Log.d("NeighborAppTag", "getActionbarMenuOptions: ${selectedModels.size}")
        val globalOps = when (selectedModels.size) {
            0 -> emptyList()
            1 -> ReservationTabState.buildActions(selectedModels.single())
            else -> emptyList()
        }
        return ScreenState.ExpandedBulkEditState(
            isEnabled = checkboxState,
            availableOptions = globalOps,
            canSubmit = (selectedReservationIds.value?.isNotEmpty() ?: false) && !isInProgressBulkOp,
            isBulkOpActive = isInProgressBulkOp,
            addressHeaders = headers,
            onJumpToHeader = {
                updateAddressSelection(it)
                events.value = ReservationAction.JumpToLocationHeader(it)
            },
            onClose = {
                isBulkEditing.value = false
                selectedReservationIds.value = emptySet()
            },
            onAction = { action ->
                menuOptionsHandler.dispatch(action, reservationsById)
            }
        )
    }

    /**
     * Gathers rows from every stored page, including Loading and Error ones that still carry data;
     * a duplicate id keeps the model seen last in map iteration order.
     */
    private fun rebuildReservationIndex() {
        reservationsById = addressPages.mapValues { it.value.data }
            .flatMap { it.value?.page ?: emptyList() }
            .associateBy { it.id }
    }

    /**
     * Data with groups gives the loaded screen, data with no groups the empty screen, an error
     * without data the error screen, and anything else, null or Loading without data, the loading
     * screen.
     */
    private fun publishScreenState() {
        val responseSnapshot = reservationsByAddressResponse.value
        val rowData = responseSnapshot?.data
        val expandedHeaders = toggledHeaders.value ?: emptySet()
        val state = if (responseSnapshot != null && rowData != null) {
            if (rowData.pageItems.isNotEmpty()) {
                // Counts Pending rows across every stored page, including those appended by
                // paging, not only the first pages.
                val pendingCount = addressPages.values
                    .mapNotNull { it.data?.page }
                    .flatten()
                    .filter { it.state == BookingStatus.Pending }
                    .size
                // Builds the action row directly when the mediator has not produced a value yet,
                // as on the first publish.
                val actionRow = actionBarState.value ?: buildActionBarState()
                val selectedReservations = selectedReservationIds.value ?: emptySet()
                val inProgressIds = inProgressReservationIds.value ?: emptyList()
                val rows = rowMapper.buildRows(
                    reservationsByAddressRes = responseSnapshot,
                    toggledHeaders = expandedHeaders,
                    selectedReservations = selectedReservations,
                    inProgressReservationIds = inProgressIds,
                    listingsMap = listingsById,
                    listingsOtherNameMetadataMap = listingMetadataByListingId,
                    rentersMap = rentersById,
                    isBulkEditing = isBulkEditing.value,
                    layoutMode = layoutMode.value ?: ReservationListRow.RowLayout.TableLayout,
                    addressPages = addressPages,
                )
                ScreenState.LoadedScreenState(
                    subtab,
                    pendingCount,
                    rows,
                    isLoading.value ?: false,
                    actionRow,
                    { logCurrentScreenView() },
                    { refreshReservations(clearPaginatedSearch = true) },
                )
            } else {
                val message = when (subtab) {
                    is ActiveReservationsFilter ->
                        resources.getString(R.string.your_active_reservations_will_show_up_here)
                    is HistoricalReservationsFilter ->
                        resources.getString(R.string.your_historical_reservations_will_show_up_here)
                    else ->
                        resources.getString(R.string.your_reservation_requests_will_show_up_here)
                }
                // The button does nothing when onDone is null.
                val createListingButton = ActionButtonData(
                    text = resources.getString(R.string.create_a_listing),
                    onClick = { onDone?.invoke() }
                )
                ScreenState.EmptyScreenState(
                    subtab,
                    message,
                    createListingButton,
                    isLoading.value ?: false,
                    { logCurrentScreenView() },
                    { refreshReservations(clearPaginatedSearch = true) },
                )
            }
        } else if (responseSnapshot is ErrorResource) {
            // Retry runs a non-forced refresh, which keeps addressPages already cached.
            ScreenState.ErrorScreenState(
                subtab,
                responseSnapshot.message,
                ::logCurrentScreenView,
                ::retryClicked,
            )
        } else {
            ScreenState.LoadingScreenState(subtab, ::logCurrentScreenView)
        }
        screenState.value = state
    }

    /**
     * The forever observers are not tied to a lifecycle, so they must be removed here to stop the
     * repositories notifying this cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        reservationRepository.reservationIdsSubject.removeObserver(reservationsListener)
        listingRepository.variationIdsData.removeObserver(listingsListener)
    }

    companion object {
        /**
         * Appended to subtab.key, giving each subtab its own stored layout.
         */
        const val LAYOUT_MODE_KEY = "_selected_reservation_layout_mode"
    }
}
