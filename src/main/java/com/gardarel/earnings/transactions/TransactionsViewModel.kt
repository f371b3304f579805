/*
 * Drives a payouts screen: it loads paged payout history and the user's listings, and turns them
 * into one ScreenState for the UI. User inputs live in MutableLiveData: mode, time range, search
 * text and visibility, and draft and applied location selections. MediatorLiveData chains derive
 * the location filter sheet and the selected listing ids, and trigger reloads through
 * startPageLoadJob. prepareScreenState rebuilds every list item whenever any source changes.
 * Callbacks placed inside the emitted state objects write back into the same LiveData, which
 * closes the loop. The CSV download fills fileDownload and then emits a navigation event asking
 * where to save the file.
 */
package com.gardarel.earnings.transactions

import android.content.res.Resources
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.navigation4.SessionManager
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.ui.theme.ActionButtonData
import com.gardarel.appresources.CheckboxState
import com.gardarel.js.R
import com.gardarel.repositories.network.earnings.EarningsRepository
import com.gardarel.repositories.network.earnings.PayoutHistoryResponse
import com.gardarel.repositories.network.earnings.PayoutTimeRange
import com.gardarel.repositories.network.earnings.PayoutTransaction
import com.gardarel.repositories.network.listing.ListingRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import tracking.PayoutHistoryViewedEvent
import tracking.UnresolvedPayoutsViewedEvent
import tracking.UpcomingPayoutsViewedEvent

/**
 * initialMode is the mode that handleBackPress returns to and the fallback when screenMode has no
 * value. highlightedPayoutId and highlightAllOnTheSameDay are only passed on to
 * PayoutItemsBuilder.
 */
class TransactionsViewModel(
    private val earningsRepository: EarningsRepository,
    private val listingRepository: ListingRepository,
    private val sessionManager: SessionManager,
    private val resources: Resources,
    private val logger: Logger,
    private val initialMode: FilterTab,
    private val highlightedPayoutId: String?,
    private val highlightAllOnTheSameDay: Boolean,
) : ViewModel() {

    /**
     * Cancelled when a reset or clearing load starts, so the older request cannot write its result
     * into payoutHistory.
     */
    private var pageLoadJob: Job? = null

    private var listingsJob: Job? = null

    /**
     * Its value is null, so HISTORY requests send no range and downloadCsv names the file
     * "_all_time".
     */
    private val allTimeRange = PayoutTimeRange(resources.getString(R.string.all_time), null)

    private val searchQuery = MutableLiveData<String>()
    /**
     * Forwards each searchQuery value unchanged. Its initial "" gives payoutHistory the first
     * emission it skips.
     */
    private val debouncedSearchQuery = MediatorLiveData<String>().apply {
        addSource(searchQuery) {
            value = it
        }
        value = ""
    }

    /**
     * Loading while a CSV is fetched, then Success with the body stripped of request info, or
     * ErrorResource.
     */
    val fileDownload = MutableLiveData<Resource<ResponseBody>>()

    /**
     * The search text is sent to the repository only while this is true.
     */
    private val isSearchVisible = MutableLiveData<Boolean>()

    private val listingLocations = MutableLiveData<Resource<List<ListingLocation>>>()

    private val selectedTimeRange = MutableLiveData(allTimeRange)

    /**
     * Rebuilt whenever the query or the search field's visibility changes, so the field always
     * shows the latest pair.
     */
    private val searchQueryFieldState = MediatorLiveData<SearchState>().apply {
        listOf<LiveData<*>>(searchQuery, isSearchVisible).forEach { source ->
            addSource(source) {
                value = prepareSearchState()
            }
        }
    }

    /**
     * Draft selection edited in the filter sheet. It reaches the query only when onApply copies it
     * into appliedFilterKeys.
     */
    private val selectedLocationKeys = MutableLiveData<Set<String>>(emptySet())

    private val locationFilterState = MediatorLiveData<LocationFilter>().apply {
        listOf<LiveData<*>>(selectedLocationKeys, listingLocations).forEach { source ->
            addSource(source) {
                // Both sources rebuild the whole filter from their current values, whichever one
                // fired.
                val allLocations = listingLocations.value?.data ?: emptyList()
                val selectedKeys = selectedLocationKeys.value ?: emptySet()

                // No value is set until locations load, so filterScreenState stays unset and the
                // screen gets a null filter.
                if (allLocations.isNotEmpty()) {
                    // Groups by state name, sorted alphabetically. For locations S/a, S/b, T/c
                    // with {"S,a"} selected, group S is Mixed and group T is Unchecked.
                    val locationGroups = allLocations.groupBy { location ->
                        location.state
                    }.toList()
                        .sortedBy { it.first }
                        .map { (locationName, locations) ->
                            val locationRows = locations.map { location ->
                                LocationOption(
                                    location = location,
                                    checkboxState = if (selectedKeys.contains(location.locationKey)) {
                                        CheckboxState.Checked
                                    } else {
                                        CheckboxState.Unchecked
                                    },
                                    onToggle = {
                                        val currentKeys = selectedLocationKeys.value ?: emptySet()
                                        selectedLocationKeys.value =
                                            if (location.locationKey in currentKeys) {
                                                // Reads the selection at click time rather than the
                                                // captured selectedKeys, so a row built before the
                                                // last change still toggles correctly.
                                                currentKeys - location.locationKey
                                            } else {
                                                currentKeys + location.locationKey
                                            }
                                    }
                                )
                            }

                            // groupBy never yields an empty group, so all() cannot be true
                            // vacuously here.
                            val allLocationsSelected =
                                locationRows.all { it.checkboxState == CheckboxState.Checked }

                            val noLocationsSelected =
                                locationRows.none { it.checkboxState == CheckboxState.Checked }

                            // The group toggle clears every key in the group when it is fully
                            // checked; from Mixed or Unchecked it checks all of them. The new
                            // selection triggers a rebuild, so the captured allLocationsSelected
                            // is refreshed.
                            LocationGroup(
                                name = locationName,
                                checkboxState = when {
                                    allLocationsSelected -> CheckboxState.Checked
                                    noLocationsSelected -> CheckboxState.Unchecked
                                    else -> CheckboxState.Mixed
                                },
                                locations = locationRows,
                                onToggle = {
                                    val currentKeys = selectedLocationKeys.value ?: emptySet()
                                    val groupKeys = locationRows.map { it.location.locationKey }.toSet()
                                    selectedLocationKeys.value =
                                        if (allLocationsSelected) {
                                            currentKeys - groupKeys
                                        } else {
                                            currentKeys + groupKeys
                                        }
                                }
                            )
                        }

                    // The button deselects everything only when every group is Checked. Otherwise
                    // it selects every known location key.
                    value = LocationFilter(
                        groups = locationGroups,
                        clearButton = if (locationGroups.all { it.checkboxState == CheckboxState.Checked }) {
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

    /**
     * The onApply lambda runs only after construction, so appliedFilterKeys, declared below, is
     * initialized by then.
     */
    private val filterScreenState = MediatorLiveData<FilterScreenState?>().apply {
        listOf(locationFilterState).forEach { source ->
            addSource(source) {
                value = FilterScreenState(it, resources.getString(R.string.apply)) {
                    appliedFilterKeys.value = selectedLocationKeys.value ?: emptySet()
                }
            }
        }
    }

    private val appliedFilterKeys = MutableLiveData<Set<String>>(emptySet())

    /**
     * Union of the listing ids of the applied locations. For applied {"S,A"} whose location holds
     * ids {5,7}, it gives {5,7}. It is recomputed only when appliedFilterKeys changes, not when
     * listingLocations reloads.
     */
    private val selectedListingIds = MediatorLiveData<Set<Int>>().apply {
        // This initial empty set is the first emission that payoutHistory skips.
        value = emptySet()
        addSource(appliedFilterKeys) { keys ->
            value = (listingLocations.value?.data ?: emptyList())
                .filter { it.locationKey in keys }
                .flatMap { it.associatedListingIds }
                .toSet()
        }
    }

    private val screenMode = MutableLiveData(initialMode)

    /**
     * Its sources supply no data here; a change in any of them only triggers a reload that clears
     * the list. Each source's first emission is skipped because init already started the first
     * load.
     */
    private val payoutHistory = MediatorLiveData<Resource<PayoutHistoryResponse>>().apply {
        val sources = listOf<LiveData<*>>(screenMode, selectedTimeRange, selectedListingIds, debouncedSearchQuery)
        // The first value of each source is already covered by the initial load.
        val sourceEmitted = sources.associateWith { false }.toMutableMap()
        sources.forEach { source ->
            addSource(source) {
                if (sourceEmitted[source] == true) {
                    // clearExisting drops the old pages, so a new query never shows mixed results.
                    startPageLoadJob(clearExisting = true)
                } else {
                    sourceEmitted[source] = true
                }
            }
        }
    }

    /**
     * Every load sets each entry to Loading and checks them for an in-flight load.
     */
    private val payoutHistorySources = listOf(payoutHistory)

    /**
     * Set true by onRefresh and reset only when a forced load's job completes.
     */
    private val isRefreshing = MutableLiveData(false)

    /**
     * Keeps the previous options while a resource has no data, such as during Loading(null).
     */
    private val timeRangeOptions = MediatorLiveData<List<PayoutTimeRange>>().apply {
        addSource(payoutHistory) { resource ->
            resource?.data?.selectableTimeRanges?.let { value = it }
        }
    }

    /**
     * The navigation callback runs only after construction, when navigationEvents is initialized.
     */
    private val payoutItemsBuilder = PayoutItemsBuilder(
        isSearchVisible,
        searchQuery,
        resources,
        highlightedPayoutId,
        highlightAllOnTheSameDay,
    ) { navigationEvent ->
        navigationEvents.value = navigationEvent
    }

    /**
     * Updated only from responses that carry data, so the counts survive loading and error states.
     */
    private val upcomingAndUnresolvedPayoutCount = MediatorLiveData<UpcomingAndUnresolvedPayoutCount>().apply {
        addSource(payoutHistory) { resource ->
            resource?.data?.let { response ->
                value = UpcomingAndUnresolvedPayoutCount(
                    response.upcomingPayoutCount,
                    response.unresolvedPayoutCount,
                )
            }
        }
    }

    /**
     * Any source change rebuilds the whole state. prepareScreenState reads the current values
     * directly instead of the emitted one.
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
            fileDownload,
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

    /**
     * Each navigation event is delivered as a single event through SingleLiveEvent.
     */
    val navigationEvents = SingleLiveEvent<NavigationEvent>()

    private val payoutHistoryTrace = logger.createScreenTracer("payout history")

    /**
     * Switches the mode, which reloads the history through payoutHistory's screenMode source, and
     * logs the view.
     */
    private val onUnresolvedPayoutClicked: () -> Unit = {
        screenMode.value = FilterTab.UNRESOLVED
        trackScreenMode()
    }

    private val onUpcomingPayoutClicked: () -> Unit = {
        screenMode.value = FilterTab.UPCOMING
        trackScreenMode()
    }

    private val onViewListingClicked: (Int) -> Unit = { }

    private val onViewReservationClicked: (Int) -> Unit = { }

    init {
        // The first page load; payoutHistory's skip of first emissions relies on it.
        startPageLoadJob()
    }

    /**
     * resetPage loads the first page (a false value means load more); clearExisting empties the
     * shown items; force marks a pull-to-refresh whose job end clears isRefreshing.
     */
    fun startPageLoadJob(
        resetPage: Boolean = true,
        clearExisting: Boolean = false,
        force: Boolean = false,
    ) {
        // A plain "load more" request is skipped while a load is still running.
        if (!clearExisting && !resetPage && !force && payoutHistorySources.any { it.value is Loading }) {
            // Load-more calls during a running load return here, so the same cursor is not
            // requested twice.
            return
        }
        if (clearExisting || resetPage) {
            // Load-more does not cancel, but it only gets this far when no load is running or when
            // force is set.
            pageLoadJob?.cancel()
        }
        // Existing items stay visible under Loading unless clearExisting; prepareScreenState shows
        // them with a Footer, or a lone Loading row when the data is null.
        payoutHistorySources.forEach { source ->
            source.value = if (source == payoutHistory && clearExisting) {
                Loading(null)
            } else {
                Loading(source.value?.data)
            }
        }
        val job = viewModelScope.launch {
            // Read at launch, so the request uses the mode set just before this call.
            val mode = screenMode.value ?: initialMode
            // Already the Loading value set above, so it is null after clearExisting and the old
            // pages otherwise.
            val previous = payoutHistory.value?.data
            // A reset asks for the first page; otherwise the next page follows the loaded ones.
            val cursor = if (resetPage) null else previous?.pageInfo?.nextCursor
            // Time range and listings filter HISTORY only; the other modes filter by status.
            val isHistory = mode == FilterTab.HISTORY
            // Search text is sent only when the field is visible and not blank.
            val result = earningsRepository.getPayoutHistory(
                listingRepository.session.getUserId(),
                if (isHistory) (selectedTimeRange.value ?: allTimeRange).value else null,
                debouncedSearchQuery.value?.takeIf { isSearchVisible.value == true && it.isNotBlank() },
                cursor,
                if (isHistory) null else mode.key,
                if (isHistory) selectedListingIds.value else null,
                null,
            )
            // A next-page Success is appended to the loaded items: 20 loaded plus 20 new gives 40.
            // An error keeps the current data so the list stays visible.
            payoutHistory.value = when {
                result is Success && cursor != null ->
                    Success(result.data.copy(pageItems = previous?.pageItems.orEmpty() + result.data.pageItems))
                result is ErrorResource -> result.withData(payoutHistory.value)
                else -> result
            }
        }
        // Also runs when the job is cancelled. postValue is used because the completion handler
        // may run off the main thread.
        job.invokeOnCompletion {
            if (force) {
                isRefreshing.postValue(false)
            }
        }
        pageLoadJob = job
        // Each page load also asks for locations, which does nothing once they have loaded.
        loadListingsLocation(false)
    }

    /**
     * Starts a request only when nothing has loaded and none is in flight, so after one Success
     * the locations are never refetched. After an error, the next call retries.
     */
    fun loadListingsLocation(force: Boolean) {
        val currentLocations = listingLocations.value
        if (currentLocations !is Success && currentLocations !is Loading) {
            listingLocations.value = Loading(currentLocations?.data)

            viewModelScope.launch {
                val result = listingRepository.getListingsForUser(listingRepository.session.getUserId(), force)

                // Listings are grouped by state and address, with null read as "". Listings 5 and
                // 7 at state S, address A become one location with ids {5,7} and key "S,A".
                listingLocations.value = when (result) {
                    is Success -> Success(
                        result.data.groupBy { listing -> listing.state.orEmpty() to listing.address.orEmpty() }
                            .map { (location, groupedListings) ->
                                ListingLocation(
                                    state = location.first,
                                    address = location.second,
                                    associatedListingIds = groupedListings.map { it.id }.toSet(),
                                )
                            }
                    )
                    is ErrorResource -> result.withData(currentLocations)
                    else -> Loading(currentLocations?.data)
                }
            }
        }
    }

    /**
     * Logs one view event for the current mode and does nothing when the mode is unset.
     */
    fun trackScreenMode() {
        screenMode.value?.let { mode ->
            when (mode) {
                FilterTab.HISTORY -> logger.trackEvent(PayoutHistoryViewedEvent)
                FilterTab.UPCOMING -> logger.trackEvent(UpcomingPayoutsViewedEvent)
                FilterTab.UNRESOLVED -> logger.trackEvent(UnresolvedPayoutsViewedEvent)
            }
        }
    }

    /**
     * Back first closes and clears search, then returns to initialMode. It returns false only when
     * neither applies, which leaves the press to the caller.
     */
    fun handleBackPress(): Boolean {
        return if (isSearchVisible.value == true) {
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
        val screenMode = screenMode.value ?: initialMode

        // The category row and the filter row appear only in HISTORY mode.
        if (screenMode == FilterTab.HISTORY) {
            val summary = upcomingAndUnresolvedPayoutCount.value ?: UpcomingAndUnresolvedPayoutCount(null, null)
            items.add(
                ListItem.PayoutCategories(
                    upcomingCount = summary.upcomingPayoutsCount,
                    unresolvedCount = summary.unresolvedPayoutsCount,
                    onUpcomingClick = onUpcomingPayoutClicked,
                    onUnresolvedClick = onUnresolvedPayoutClicked
                )
            )

            val selectedTimeRange = selectedTimeRange.value ?: allTimeRange

            val timeRangeOptions = timeRangeOptions.value ?: listOf(allTimeRange)
            // The filter button is shown only when there are at least two locations to choose
            // between.
            val showFilterButton = (listingLocations.value?.data ?: emptyList()).size > 1
            // Reflects the applied keys, not the draft in the sheet.
            val filterActive = !appliedFilterKeys.value.isNullOrEmpty()

            val downloadCsvButtonText = resources.getString(R.string.download_csv)
            val isDownloadingCsv =
                fileDownload.value is Loading
            // Downloading needs at least one loaded item and no download already running.
            val downloadCsvButtonEnabled =
                fileDownload.value !is Loading &&
                    !payoutHistory.value?.data?.pageItems.isNullOrEmpty()

            // The download click uses the range captured when this row was built. Opening the
            // filter resets the draft to the applied keys, which discards unapplied edits.
            val timeRangeAndFilterRowItem = ListItem.Filters(
                selectedRange = selectedTimeRange,
                timeRanges = timeRangeOptions,
                showFilterButton = showFilterButton,
                isFilterApplied = filterActive,
                actionButton = ActionButtonData(
                    text = downloadCsvButtonText,
                    isLoading = isDownloadingCsv,
                    isEnabled = downloadCsvButtonEnabled,
                    onClick = {
                        fileDownload.value = Loading()
                        viewModelScope.launch { downloadCsv(selectedTimeRange) }
                    }
                ),
                onTimeRangeSelected = { timeRange ->
                    this.selectedTimeRange.value = timeRange
                },
                onFilterButtonClicked = {
                    selectedLocationKeys.value = appliedFilterKeys.value ?: emptySet()
                }
            )

            items.add(timeRangeAndFilterRowItem)
        }

        val transactions = payoutHistoryResource?.data?.pageItems
        if (transactions != null) {
            items.addAll(payoutItemsBuilder.buildItems(transactions))

            // The footer marks a next page loading below items that are already shown.
            if (transactions.isNotEmpty() && payoutHistoryResource is Loading) {
                items.add(ListItem.Footer)
            }
        } else if (payoutHistoryResource is Loading) {
            items.add(ListItem.Loading)
        }

        // The retry prompt sits below any kept items; its click reloads from the first page
        // without clearing them.
        if (payoutHistoryResource is ErrorResource) {
            items.add(
                ListItem.RefreshPrompt(
                    text = resources.getString(R.string.load_failed_message),
                    onClick = {
                        startPageLoadJob()
                    }
                )
            )
        }

        // The title follows the resolved mode, falling back to initialMode.
        screenState.value = ScreenState(
            title = when (screenMode) {
                FilterTab.HISTORY -> resources.getString(R.string.payouts)
                FilterTab.UPCOMING -> resources.getString(R.string.upcoming_payouts)
                FilterTab.UNRESOLVED -> resources.getString(R.string.unresolved_payouts)
            },
            items = items,
            isRefreshing = isRefreshing.value ?: false,
            searchState = searchQueryFieldState.value ?: prepareSearchState(),
            showBackMenuIcon = this.screenMode.value != initialMode,
            filterScreenState = filterScreenState.value,
            onRefresh = {
                isRefreshing.value = true
                startPageLoadJob(force = true)
            },
            onViewReservationClicked = onViewReservationClicked,
            onViewListingClicked = onViewListingClicked,
            onBackPressed = {
                handleBackPress()
            },
        )
    }

    /**
     * The range value picks one report parameter: "3m" sets months, "2023" sets year, and the null
     * value of allTimeRange sets neither.
     */
    private suspend fun downloadCsv(timeRange: PayoutTimeRange) {
        val oneOf = timeRange.value

        // Set only for month ranges such as "{x}m"
        val months = oneOf.takeIf { it?.endsWith("m") == true }

        // Set only for ranges made of digits, which name a year
        val year = oneOf?.takeIf { TextUtils.isDigitsOnly(it) }?.toInt()

        // Both arguments are null for an all-time report.
        val result = earningsRepository.getHostTransactionReport(year, months)

        if (result is Success) {
            result.data.also {
                val contentString = it.string()
                // If the marker appears more than once, only the text between its first two
                // occurrences is kept as content.
                val spitString = "---END-REQUEST-INFO---"

                // The request info, if present, precedes the CSV content
                val metaDataAndContent =
                    if (contentString.contains(spitString)) contentString.split(
                        spitString
                    ).let { parts -> parts[0] to parts[1] } else null to contentString

                val content = metaDataAndContent.second

                // The CSV is rewrapped with the original content type, and the request info is
                // dropped.
                fileDownload.value = Success(content.toResponseBody(it.contentType()))

                val fileName = StringBuilder("neighbor_payouts")
                    .apply {
                        when {
                            // A null or unmatched value gives neighbor_payouts_all_time.csv; "2023"
                            // gives neighbor_payouts_2023.csv and "3m" gives neighbor_payouts_3m.csv.
                            months == null && year == null -> append("_all_time")
                            // Year takes precedence; a months value falls to the else branch and
                            // is appended as is.
                            year != null -> append("_${year}")
                            else -> append("_${oneOf}")
                        }
                    }.append(".csv").toString()

                // Emitted after fileDownload holds the content, so the UI can write it once a
                // location is chosen.
                navigationEvents.value = NavigationEvent.AskForFileLocation(fileName = fileName)
            }
        } else
            fileDownload.value = ErrorResource(resources.getString(R.string.error_download_payout_csv))
    }

    /**
     * Also the fallback when searchQueryFieldState has not emitted yet. The callbacks write the
     * search LiveData, which rebuilds this state.
     */
    fun prepareSearchState(): SearchState {
        return SearchState(
            showSearchField = isSearchVisible.value ?: false,
            query = searchQuery.value ?: "",
            onSearchMenuClicked = {
                isSearchVisible.value = true
            },
            onQueryChange = { newQuery: String ->
                searchQuery.value = newQuery
            },
            onSearchDoneClicked = {
            },
        )
    }

    /**
     * locationFilter is non-null whenever this is emitted, because it is built only from
     * locationFilterState values.
     */
    data class FilterScreenState(
        val locationFilter: LocationFilter?,
        val applyLabel: String,
        val onApply: () -> Unit,
    )

    data class LocationFilter(
        val groups: List<LocationGroup>,
        val clearButton: ActionButtonData,
    )

    /**
     * One immutable snapshot. The UI calls its callbacks, which feed changes back into the view
     * model's LiveData.
     */
    data class ScreenState(
        val title: String,
        val items: List<ListItem>,
        val isRefreshing: Boolean,
        val searchState: SearchState,
        val showBackMenuIcon: Boolean,
        val filterScreenState: FilterScreenState?,
        val onRefresh: () -> Unit,
        val onViewReservationClicked: (Int) -> Unit,
        val onViewListingClicked: (Int) -> Unit,
        val onBackPressed: () -> Boolean,
    )

    sealed class ListItem {
        data class RefreshPrompt(
            val text: String,
            val onClick: () -> Unit,
        ) : ListItem()

        data class PayoutCategories(
            val upcomingCount: Int?,
            val unresolvedCount: Int?,
            val onUpcomingClick: () -> Unit,
            val onUnresolvedClick: () -> Unit,
        ) : ListItem()

        data class Filters(
            val selectedRange: PayoutTimeRange,
            val timeRanges: List<PayoutTimeRange>,
            val showFilterButton: Boolean,
            val isFilterApplied: Boolean,
            val actionButton: ActionButtonData,
            val onTimeRangeSelected: (PayoutTimeRange) -> Unit,
            val onFilterButtonClicked: () -> Unit,
        ) : ListItem()

        /**
         * isHighlighted and the other flags are filled in by PayoutItemsBuilder.
         */
        data class Payout(
            val key: String,
            val transaction: PayoutTransaction,
            val statusBadge: PayoutBadge?,
            val isLast: Boolean,
            val isLastInYear: Boolean,
            val isHighlighted: Boolean,
            val onListingClick: (Int) -> Unit,
            val onReservationClick: (Int) -> Unit,
        ) : ListItem()

        data class Header(
            val title: String,
            val isFirst: Boolean,
        ) : ListItem()

        data class Subtitle(
            val text: String,
        ) : ListItem()

        data class Message(
            val text: String,
        ) : ListItem()

        /**
         * Loading is a full-list spinner used with no items, and Footer is a bottom spinner used
         * with items.
         */
        object Loading : ListItem()

        object Footer : ListItem()
    }

    data class SearchState(
        val showSearchField: Boolean,
        val query: String,
        val onSearchMenuClicked: () -> Unit,
        val onQueryChange: (String) -> Unit,
        val onSearchDoneClicked: () -> Unit,
    )

    sealed class NavigationEvent {
        data class LaunchCustomChromeTab(val url: String) : NavigationEvent()

        data class LaunchListingDetailPage(val listingId: Int) : NavigationEvent()

        data class LaunchReservationDetailPage(val reservationId: Int) : NavigationEvent()

        data class AskForFileLocation(val fileName: String) : NavigationEvent()
    }

    /**
     * Lets callers pass the per-screen arguments while the factory supplies the repositories.
     */
    fun interface ViewModelFactory {
        fun create(
            screenMode: FilterTab,
            highlightedPayoutId: String?,
            highlightAllOnTheSameDay: Boolean,
        ): TransactionsViewModel
    }

    /**
     * key is the string passed to the repository when loading payout history.
     */
    enum class FilterTab(
        val key: String,
    ) {
        /**
         * Only UPCOMING and UNRESOLVED send this key; HISTORY sends the time range and listings
         * instead.
         */
        HISTORY("history"),
        UPCOMING("upcoming"),
        UNRESOLVED("unresolved"),
    }

    /**
     * Null counts come from the fallback used before any response has loaded.
     */
    data class UpcomingAndUnresolvedPayoutCount(
        val upcomingPayoutsCount: Int? = null,
        val unresolvedPayoutsCount: Int? = null,
    )

    data class LocationGroup(
        val name: String,
        val checkboxState: CheckboxState,
        val locations: List<LocationOption>,
        val onToggle: () -> Unit,
    ) {
        /**
         * The group's state name, unique because groups come from groupBy on state.
         */
        val lazyKey: String by lazy { name }
    }

    data class LocationOption(
        val location: ListingLocation,
        val checkboxState: CheckboxState,
        val onToggle: () -> Unit,
    )

    data class PayoutBadge(
        val textRes: Int,
        val tone: BadgeTone,
        val iconRes: Int?,
    )

    sealed class BadgeTone {
        data object Default : BadgeTone()

        data object Info : BadgeTone()

        data object Error : BadgeTone()
    }

    data class ListingLocation(
        val state: String,
        val address: String,
        val associatedListingIds: Set<Int>
    ) {
        /**
         * Matches entries in selectedLocationKeys and appliedFilterKeys. State S and address A
         * give "S,A".
         */
        val locationKey = "$state,$address"
    }
}
