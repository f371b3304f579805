package com.gardarel.earnings.transactions

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import buttons.ActionButtonData
import com.gardarel.appresources.CheckboxState
import com.gardarel.neighborutils.mapData
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.handleErrors
import com.gardarel.repositories.isSuccess
import com.gardarel.repositories.network.earnings.EarningsRepository
import com.gardarel.repositories.network.earnings.PayoutHistoryResponse
import com.gardarel.repositories.network.earnings.PayoutTimeRange
import com.gardarel.repositories.network.earnings.PayoutTransaction
import com.gardarel.repositories.network.listing.ListingRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import logging.Logger
import org.joda.time.DateTime
import session.SessionManager
import tracking.PayoutHistoryViewedEvent
import tracking.UnresolvedPayoutsViewedEvent
import tracking.UpcomingPayoutsViewedEvent

/**
 * Builds one list screen for payout history, upcoming payouts or unresolved payouts. The history
 * request is combined from mode, time range, listing filter and search query.
 */
class HostPayoutsViewModel(
    private val earningsRepository: EarningsRepository,
    private val listingRepository: ListingRepository,
    private val sessionManager: SessionManager,
    private val resources: Resources,
    private val logger: Logger,
    private val initialMode: ScreenMode,
    private val pageSource: String?,
    private val isInitialLoad: Boolean,
) : ViewModel() {

    private var pageLoadJob: Job? = null

    private var listingsJob: Job? = null

    private val allTimeRange = PayoutTimeRange(resources.getString(2132082871), null)

    private val searchQuery = MutableLiveData<String>()
    /**
     * Starts as an empty string, so it has a value before anything is typed. Each search query
     * value is passed through as soon as it is set.
     */
    private val debouncedSearchQuery = MediatorLiveData<String>().apply {
        addSource(searchQuery) {
            value = it
        }
        value = ""
    }

    private val mutationResult = MutableLiveData<Resource<okhttp3.D_2>>()

    private val isSearchVisible = MutableLiveData<Boolean>()

    private val listingLocations = MutableLiveData<Resource<List<ListingLocation>>>()

    private val selectedTimeRange = MutableLiveData(allTimeRange)

    /**
     * Rebuilt whenever the query or search visibility changes.
     */
    private val searchQueryFieldState = MediatorLiveData<SearchQueryFieldState>().apply {
        listOf<LiveData<*>>(searchQuery, isSearchVisible).forEach { source ->
            addSource(source) {
                value = prepareSearchQueryFieldState()
            }
        }
    }

    private val selectedLocationKeys = MutableLiveData<Set<String>>(emptySet())

    private val locationFilterState = MediatorLiveData<LocationFilterState>().apply {
        listOf<LiveData<*>>(selectedLocationKeys, listingLocations).forEach { source ->
            addSource(source) {
                val allLocations = listingLocations.value?.data ?: emptyList()
                val selectedKeys = selectedLocationKeys.value ?: emptySet()

                // With no locations, no new value is set, so any earlier filter state stays as it
                // was.
                if (allLocations.isNotEmpty()) {
                    // Rows are grouped by state, and groups are sorted by state name.
                    val locationGroups = allLocations.groupBy { location ->
                        location.state
                    }.toList()
                        .sortedBy { it.first }
                        .map { (locationName, locations) ->
                            val locationRows = locations.map { location ->
                                LocationRow(
                                    location = location,
                                    selectionState = if (selectedKeys.contains(location.locationKey)) {
                                        CheckboxState.Checked
                                    } else {
                                        CheckboxState.Unchecked
                                    },
                                    onCheckboxClicked = { clickedLocation ->
                                        val currentKeys = selectedLocationKeys.value ?: emptySet()
                                        selectedLocationKeys.value =
                                            if (clickedLocation.locationKey in currentKeys) {
                                                currentKeys - clickedLocation.locationKey
                                            } else {
                                                currentKeys + clickedLocation.locationKey
                                            }
                                    }
                                )
                            }

                            val allLocationsSelected =
                                locationRows.all { it.selectionState == CheckboxState.Checked }

                            val noLocationsSelected =
                                locationRows.none { it.selectionState == CheckboxState.Checked }

                            LocationGroup(
                                name = locationName,
                                selectionState = when {
                                    allLocationsSelected -> CheckboxState.Checked
                                    noLocationsSelected -> CheckboxState.Unchecked
                                    else -> CheckboxState.Mixed
                                },
                                locationRows = locationRows,
                                onCheckboxClicked = { clickedGroup ->
                                    val currentKeys = selectedLocationKeys.value ?: emptySet()
                                    val groupKeys = clickedGroup.locationRows.map { it.location.locationKey }.toSet()
                                    selectedLocationKeys.value =
                                        if (clickedGroup.selectionState == CheckboxState.Checked) {
                                            currentKeys - groupKeys
                                        } else {
                                            currentKeys + groupKeys
                                        }
                                }
                            )
                        }

                    value = LocationFilterState(
                        locationGroups = locationGroups,
                        bulkSelectButtonData = if (locationGroups.all { it.selectionState == CheckboxState.Checked }) {
                            ActionButtonData(resources.getString(R.string.deselect_all), onClick = {
                                selectedLocationKeys.value = emptySet()
                            })
                        } else {
                            ActionButtonData(resources.getString(R.string.select_all), onClick = {
                                selectedLocationKeys.value = allLocations.map { it.locationKey }.toSet()
                            })
                        },
                    )
                }
            }
        }
    }

    private val filterScreenState = MediatorLiveData<FilterScreenState?>().apply {
        listOf(locationFilterState).forEach { source ->
            addSource(source) {
                value = null
            }
        }
    }

    private val appliedFilterKeys = MutableLiveData<Set<String>>(emptySet())

    /**
     * The ids are recomputed only when appliedFilterKeys changes, using whatever locations are
     * loaded at that moment.
     */
    private val selectedListingIds = MediatorLiveData<Set<Int>>().apply {
        value = emptySet()
        addSource(appliedFilterKeys) { keys ->
            value = (listingLocations.value?.data ?: emptyList())
                .filter { it.locationKey in keys }
                .flatMap { it.associatedListingIds }
                .toSet()
        }
    }

    private val screenMode = MutableLiveData(initialMode)

    private val payoutHistory = MediatorLiveData<Resource<PayoutHistoryResponse>>().apply {
        val sources = listOf<LiveData<*>>(screenMode, selectedTimeRange, selectedListingIds, debouncedSearchQuery)
        // The first value of each source is already covered by the initial load.
        val sourceEmitted = sources.associateWith { false }.toMutableMap()
        // Each of the four sources already holds a value, so each emits once on activation. Only
        // values after that trigger a reload, and that reload drops the existing items.
        sources.forEach { source ->
            addSource(source) {
                if (sourceEmitted[source] == true) {
                    startPageLoadJob(clearExisting = true)
                } else {
                    sourceEmitted[source] = true
                }
            }
        }
    }

    /**
     * Loading-state checks and placeholders in startPageLoadJob go through this list.
     */
    private val payoutHistorySources = listOf(payoutHistory)

    private val isRefreshing = MutableLiveData(false)

    /**
     * Keeps the last known options, since resources without data leave the value unchanged.
     */
    private val timeRangeOptions = MediatorLiveData<List<PayoutTimeRange>>().apply {
        addSource(payoutHistory) { resource ->
            resource?.data?.timeRanges?.let { value = it }
        }
    }

    private val payoutItemsBuilder = PayoutItemsBuilder(
        isSearchVisible,
        searchQuery,
        sessionManager,
        resources,
        pageSource,
        isInitialLoad,
    ) { navigationEvent ->
        navigationEvents.value = navigationEvent
    }

    /**
     * Counts update only from resources that carry data, so a Loading or Failure without data
     * keeps the previous counts.
     */
    private val upcomingAndUnresolvedPayoutCount = MediatorLiveData<UpcomingAndUnresolvedPayoutCount>().apply {
        addSource(payoutHistory) { resource ->
            resource?.data?.let { response ->
                value = UpcomingAndUnresolvedPayoutCount(
                    response.upcomingPayoutsCount,
                    response.unresolvedPayoutsCount,
                )
            }
        }
    }

    /**
     * Any change in any source rebuilds the whole screen state.
     */
    val screenState = MediatorLiveData<ScreenState>().apply {
        listOf<LiveData<*>>(
            isRefreshing,
            searchQueryFieldState,
            selectedListingIds,
            timeRangeOptions,
            upcomingAndUnresolvedPayoutCount,
            selectedTimeRange,
            screenMode,
            listingLocations,
            filterScreenState,
            mutationResult,
        ).forEach { source ->
            addSource(source) {
                prepareScreenState()
            }
        }
        payoutHistorySources.forEach { source ->
            addSource(source) {
                prepareScreenState()
            }
        }
    }

    val navigationEvents = SingleLiveEvent<NavigationEvent>()

    private val payoutHistoryTrace = logger.createTracker("payout history")

    private val onUnresolvedPayoutClicked: () -> Unit = {
        screenMode.value = ScreenMode.UNRESOLVED
        trackScreenMode()
    }

    private val onUpcomingPayoutClicked: () -> Unit = {
        screenMode.value = ScreenMode.UPCOMING
        trackScreenMode()
    }

    private val onViewListingClicked: (Int) -> Unit = { }

    private val onViewReservationClicked: (Int) -> Unit = { }

    /**
     * Kotlin runs property initializers and init blocks in textual order. Keeping this block last
     * means the first load sees every LiveData already built.
     */
    init {
        startPageLoadJob()
    }

    fun startPageLoadJob(
        resetPage: Boolean = true,
        clearExisting: Boolean = false,
        force: Boolean = false,
    ) {
        // A plain "load more" request is skipped while a load is still running.
        if (!clearExisting && !resetPage && !force && payoutHistorySources.any { it.value is Loading }) {
            return
        }
        // Only a reset or cleared load cancels the previous job. A plain next-page load leaves any
        // running job alone.
        if (clearExisting || resetPage) {
            pageLoadJob?.cancel()
        }
        // Clearing swaps the data for Loading(null), which empties the list. Otherwise the current
        // data is kept inside Loading so existing rows stay visible while the request runs.
        payoutHistorySources.forEach { source ->
            source.value = if (source == payoutHistory && clearExisting) {
                Loading(null)
            } else {
                Loading(source.value?.data)
            }
        }
        val job = viewModelScope.launch {
            payoutHistory.value = earningsRepository.getPayoutHistory(
                (screenMode.value ?: initialMode).value,
                selectedTimeRange.value ?: allTimeRange,
                selectedListingIds.value ?: emptySet(),
                debouncedSearchQuery.value ?: "",
                resetPage,
                force,
            )
        }
        // The completion handler also runs when the job is cancelled by a newer load, so a forced
        // refresh always turns the spinner off. postValue is used because the handler may run off
        // the main thread.
        job.invokeOnCompletion {
            if (force) {
                isRefreshing.postValue(false)
            }
        }
        pageLoadJob = job
        // Each page load also asks for listing locations. That call does nothing once they have
        // loaded or while they are loading.
        loadListingsLocation(false)
    }

    fun loadListingsLocation(force: Boolean) {
        val currentLocations = listingLocations.value
        // Listings are fetched only when the current value is neither a success nor Loading. After
        // one success, later calls never refetch, even with force.
        if (!isSuccess(currentLocations) && currentLocations !is Loading) {
            listingLocations.value = Loading(currentLocations?.data)

            viewModelScope.launch {
                val result = listingRepository.getListings(force, true)

                // Listings sharing the same state and address become one ListingLocation. For
                // example, listings 4 and 9 at state "S", address "A" give one entry with ids {4,
                // 9}.
                listingLocations.value = result.mapData { listings ->
                    listings.groupBy { listing -> listing.state to listing.address }
                        .map { (location, groupedListings) ->
                            ListingLocation(
                                state = location.first,
                                address = location.second,
                                associatedListingIds = groupedListings.map { it.id }.toSet(),
                            )
                        }
                }

                // On failure, the retry reloads with force = true.
                handleErrors(force, result) { loadListingsLocation(true) }
            }
        }
    }

    /**
     * Callers set screenMode first, so the event matches the mode now shown.
     */
    fun trackScreenMode() {
        screenMode.value?.let { mode ->
            when (mode) {
                ScreenMode.HISTORY -> logger.track(PayoutHistoryViewedEvent)
                ScreenMode.UPCOMING -> logger.track(UpcomingPayoutsViewedEvent)
                ScreenMode.UNRESOLVED -> logger.track(UnresolvedPayoutsViewedEvent)
            }
        }
    }

    /**
     * Back first closes search, then returns to the initial mode. It returns false only when there
     * is nothing left to undo.
     */
    fun handleBackPressed(): Boolean {
        return if (isSearchVisible.value == true) {
            // setValue passes even an unchanged empty query through to debouncedSearchQuery. After
            // that source's first value, this reloads the list.
            searchQuery.value = ""

            isSearchVisible.value = false

            true
        } else if (screenMode.value != initialMode) {
            screenMode.value = initialMode

            trackScreenMode()

            true
        } else {
            false
        }
    }

    fun prepareScreenState() {
        val items = ArrayList<ListItem>()
        val payoutHistoryResource = payoutHistory.value
        // This local shadows the property, so the property is reached through this.screenMode
        // below.
        val screenMode = screenMode.value ?: initialMode

        if (screenMode == ScreenMode.HISTORY) {
            val summary = upcomingAndUnresolvedPayoutCount.value ?: UpcomingAndUnresolvedPayoutCount(null, null)
            items.add(
                ListItem.MenuBlockItem(
                    upcomingPayoutsCount = summary.upcomingPayoutsCount,
                    unresolvedPayoutsCount = summary.unresolvedPayoutsCount,
                    onUpcomingPayoutClicked = onUpcomingPayoutClicked,
                    onUnresolvedPayoutClicked = onUnresolvedPayoutClicked
                )
            )

            val selectedTimeRange = selectedTimeRange.value ?: allTimeRange

            val timeRangeOptions = timeRangeOptions.value ?: listOf(allTimeRange)
            // The filter button appears only when there is more than one location.
            val showFilterButton = (listingLocations.value?.data ?: emptyList()).size > 1
            val filterActive = !appliedFilterKeys.value.isNullOrEmpty()

            val downloadCsvButtonText = resources.getString(R.string.download_csv)
            val isDownloadingCsv =
                mutationResult.value is Loading
            // CSV download is disabled while a mutation is loading or when there are no
            // transactions to export.
            val downloadCsvButtonEnabled =
                mutationResult.value !is Loading &&
                    !payoutHistory.value?.data?.transactions.isNullOrEmpty()

            val timeRangeAndFilterRowItem = ListItem.TimeRangeAndFilterRowItem(
                timeRange = selectedTimeRange,
                timeRangeOptions = timeRangeOptions,
                showFilterButton = showFilterButton,
                filterApplied = filterActive,
                downloadCsvButtonData = ActionButtonData(
                    text = downloadCsvButtonText,
                    isLoading = isDownloadingCsv,
                    isEnabled = downloadCsvButtonEnabled,
                    onClick = {
                        navigationEvents.value = NavigationEvent.AskForFileLocation(
                            "payouts-${DateTime.now().toString("yyyy-MM-dd")}.csv"
                        )
                    }
                ),
                onTimeRangeClicked = { timeRange ->
                    this.selectedTimeRange.value = timeRange
                },
                onFilterButtonClicked = {
                    selectedLocationKeys.value = appliedFilterKeys.value ?: emptySet()
                }
            )

            items.add(timeRangeAndFilterRowItem)
        }

        val transactions = payoutHistoryResource?.data?.transactions
        if (transactions != null) {
            items.addAll(payoutItemsBuilder.buildItems(transactions))

            if (transactions.isNotEmpty() && payoutHistoryResource is Loading) {
                items.add(ListItem.ErrorFooterItem)
            }
        } else if (payoutHistoryResource is Loading) {
            items.add(ListItem.LoadFailedItem)
        }

        // The retry does a reset load without clearing, so any data still held stays visible.
        if (payoutHistoryResource is Failure) {
            items.add(
                ListItem.ErrorBlockItem(
                    text = resources.getString(R.string.load_failed_message),
                    onRetryClicked = {
                        startPageLoadJob()
                    }
                )
            )
        }

        screenState.value = ScreenState(
            title = when (screenMode) {
                ScreenMode.HISTORY -> resources.getString(R.string.payouts)
                ScreenMode.UPCOMING -> resources.getString(R.string.upcoming_payouts)
                ScreenMode.UNRESOLVED -> resources.getString(R.string.unresolved_payouts)
            },
            items = items,
            isRefreshing = isRefreshing.value ?: false,
            searchQueryFieldState = searchQueryFieldState.value ?: prepareSearchQueryFieldState(),
            showBackMenuIcon = this.screenMode.value != initialMode,
            filterState = filterScreenState.value,
            onRefreshRequested = {
                isRefreshing.value = true
                startPageLoadJob(force = true)
            },
            onViewReservationClicked = onViewReservationClicked,
            onViewListingClicked = onViewListingClicked,
            onBackPressed = {
                handleBackPressed()
            },
        )
    }

    fun prepareSearchQueryFieldState(): SearchQueryFieldState {
        return SearchQueryFieldState(
            showSearchField = isSearchVisible.value ?: false,
            userEnteredQuery = searchQuery.value ?: "",
            onSearchMenuClicked = {
                isSearchVisible.value = true
            },
            onSearchQueryChanged = { newQuery: String ->
                searchQuery.value = newQuery
            },
            onSearchDoneClicked = {
            },
        )
    }

    data class FilterScreenState(
        val locationFilterState: LocationFilterState?,
        val applyFilterButtonData: ActionButtonData,
    )

    data class LocationFilterState(
        val locationGroups: List<LocationGroup>,
        val bulkSelectButtonData: ActionButtonData,
    )

    data class ScreenState(
        val title: String,
        val items: List<ListItem>,
        val isRefreshing: Boolean,
        val searchQueryFieldState: SearchQueryFieldState,
        val showBackMenuIcon: Boolean,
        val filterState: FilterScreenState?,
        val onRefreshRequested: () -> Unit,
        val onViewReservationClicked: (Int) -> Unit,
        val onViewListingClicked: (Int) -> Unit,
        val onBackPressed: () -> Boolean,
    )

    sealed class ListItem {
        data class ErrorBlockItem(
            val text: String,
            val onRetryClicked: () -> Unit,
        ) : ListItem()

        data class MenuBlockItem(
            val upcomingPayoutsCount: Int?,
            val unresolvedPayoutsCount: Int?,
            val onUpcomingPayoutClicked: () -> Unit,
            val onUnresolvedPayoutClicked: () -> Unit,
        ) : ListItem()

        data class TimeRangeAndFilterRowItem(
            val timeRange: PayoutTimeRange,
            val timeRangeOptions: List<PayoutTimeRange>,
            val showFilterButton: Boolean,
            val filterApplied: Boolean,
            val downloadCsvButtonData: ActionButtonData,
            val onTimeRangeClicked: (PayoutTimeRange) -> Unit,
            val onFilterButtonClicked: () -> Unit,
        ) : ListItem()

        data class TransactionItem(
            val uniqueId: String,
            val payoutTransaction: PayoutTransaction,
            val annotationConfig: AnnotationConfig?,
            val isLastInMonth: Boolean,
            val isLastInYear: Boolean,
            val shouldHighlight: Boolean,
            val onViewListingClicked: (Int) -> Unit,
            val onViewReservationClicked: (Int) -> Unit,
        ) : ListItem()

        data class MonthHeaderItem(
            val text: String,
            val isFirstInYear: Boolean,
        ) : ListItem()

        data class YearHeaderItem(
            val text: String,
        ) : ListItem()

        data class NoPayoutItemToShow(
            val text: String,
        ) : ListItem()

        object LoadFailedItem : ListItem()

        object ErrorFooterItem : ListItem()
    }

    data class SearchQueryFieldState(
        val showSearchField: Boolean,
        val userEnteredQuery: String,
        val onSearchMenuClicked: () -> Unit,
        val onSearchQueryChanged: (String) -> Unit,
        val onSearchDoneClicked: () -> Unit,
    )

    sealed class NavigationEvent {
        data class LaunchCustomChromeTab(val url: String) : NavigationEvent()

        data class LaunchListingDetailPage(val listingId: Int) : NavigationEvent()

        data class LaunchReservationDetailPage(val reservationId: Int) : NavigationEvent()

        data class AskForFileLocation(val fileName: String) : NavigationEvent()
    }

    fun interface HostPayoutsViewModelFactory {
        fun create(
            screenMode: ScreenMode,
            pageSource: String?,
            isInitialLoad: Boolean,
        ): HostPayoutsViewModel
    }

    /**
     * value is the string passed to the repository when loading payout history.
     */
    enum class ScreenMode(
        val value: String,
    ) {
        HISTORY("history"),
        UPCOMING("upcoming"),
        UNRESOLVED("unresolved"),
    }

    data class UpcomingAndUnresolvedPayoutCount(
        val upcomingPayoutsCount: Int? = null,
        val unresolvedPayoutsCount: Int? = null,
    )

    data class LocationGroup(
        val name: String,
        val selectionState: CheckboxState,
        val locationRows: List<LocationRow>,
        val onCheckboxClicked: (LocationGroup) -> Unit,
    ) {
        val lazyKey: String by lazy { name }
    }

    data class LocationRow(
        val location: ListingLocation,
        val selectionState: CheckboxState,
        val onCheckboxClicked: (ListingLocation) -> Unit,
    )

    data class AnnotationConfig(
        val textResId: Int,
        val color: AnnotationColor,
        val iconResId: Int?,
    )

    sealed class AnnotationColor {
        data object Black : AnnotationColor()

        data object Blue : AnnotationColor()

        data object Red : AnnotationColor()
    }

    data class ListingLocation(
        val state: String,
        val address: String,
        val associatedListingIds: Set<Int>
    ) {
        /**
         * Used as the selection key. State "S" and address "A" give "S,A".
         */
        val locationKey = "$state,$address"
    }
}
