/*
 * Loads a host's earnings screen from the user, BFF and earnings repositories into LiveData
 * holders and derives one state per screen section. Each section state is a MediatorLiveData that
 * rebuilds whenever one of its sources changes, and all of them are merged into uiState. The time
 * window and location filters drive graph reloads, using a string key built from both filters to
 * look up cached graph results. A successful Stripe connection reloads the user and payout
 * account. Loading starts in init, on payout-method events and on pull-to-refresh, and loadData
 * refuses to start while any tracked source is still Loading.
 */
package com.gardarel.profile.performancetab.earnings

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppEvent
import app.AppEventNotifier
import app.SessionManager
import buttons.ButtonState
import com.gardarel.authentication.authprovider.AuthProviderHelper
import com.gardarel.listings.questionnaire.spacetraceeducation.DateFormatter
import com.gardarel.models.EarningsGraphData
import com.gardarel.models.Money
import com.gardarel.models.PayoutAccount
import com.gardarel.models.User
import com.gardarel.models.UserOrganization
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.bff.BffRepository
import com.gardarel.repositories.network.bff.HostEarningData
import com.gardarel.repositories.network.earnings.EarningsRepository
import com.gardarel.repositories.network.earnings.StripeUpdateRequirementResponse
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.repositories.toLoading
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import logging.Logger
import okhttp3.D_2
import org.joda.time.DateTime
import remoteconfig.RemoteConfigRepository

/**
 * The store and remoteConfigRepository parameters have no val, so they are only visible during
 * construction and are not kept as properties.
 */
class EarningsPageViewModel(
    val userRepository: UserRepository,
    store: SessionStore,
    val sessionManager: SessionManager,
    val resources: Resources,
    val logger: Logger,
    val earningsRepository: EarningsRepository,
    val bffRepository: BffRepository,
    remoteConfigRepository: RemoteConfigRepository,
    val appEventNotifier: AppEventNotifier
) : ViewModel() {

    // ─── State ───────────────────────────────────────────────────────────────
    val selectedTimeWindow = MutableLiveData<EarningsGraphData.EarningTimeWindowDropDownOption?>(null)
    /**
     * Created without an initial value, so it reads null until the location bottom sheet's
     * callback writes a set; currentGraphKey treats null like an empty set.
     */
    val appliedLocationFilters = MutableLiveData<Set<Int>>()
    /**
     * Keyed by currentGraphKey(). Entry "" holds the unfiltered graph taken from the host earning
     * response, and other keys are written only for Success results of loadGraphData. Nothing in
     * this class removes entries.
     */
    val graphDataCache = LinkedHashMap<String, EarningsGraphData>()

    // ─── Data sources ────────────────────────────────────────────────────────
    val stripeConnectionState = MutableLiveData<Resource<D_2>>()
    /**
     * Besides the direct writes in loadCurrentUser and loadData, every Success of the Stripe
     * connection triggers a forced user reload.
     */
    val currentUser = MediatorLiveData<Resource<User>>().apply {
        addSource(stripeConnectionState) { state ->
            if (state is Success) {
                viewModelScope.launch { loadCurrentUser(true) }
            }
        }
    }
    val hostEarningData = MutableLiveData<Resource<HostEarningData>>()

    // Serves cached graph data for the current filters, otherwise loads it
    val graphDataResource = MediatorLiveData<Resource<EarningsGraphData>?>().apply {
        // The same observer serves both filters, so a change to either one re-evaluates the
        // combined key rather than only the changed value.
        for (source in listOf(selectedTimeWindow, appliedLocationFilters)) {
            addSource(source) { changed ->
                val cached = graphDataCache[currentGraphKey()]
                // A cache hit is republished as Success with an Idle data source, and no request
                // is made.
                if (cached != null) {
                    value = Success(cached, Resource.DataSource.Idle)
                } else if (changed != null) {
                    viewModelScope.launch { loadGraphData(false) }
                }
            }
        }
    }
    val stripeRequirements = MutableLiveData<Resource<StripeUpdateRequirementResponse>>()
    val userOrganizations = MutableLiveData<Resource<List<UserOrganization>>>()
    val stripeDashboardLink = MutableLiveData<Resource<D_2>>()
    /**
     * Mirrors currentUser: each successful Stripe connection forces a fresh payout account load,
     * which the bank account row then reflects.
     */
    val payoutAccount = MediatorLiveData<Resource<PayoutAccount>>().apply {
        addSource(stripeConnectionState) { state ->
            if (state is Success) {
                viewModelScope.launch { loadPayoutAccount(true) }
            }
        }
    }

    // ─── Filter options ──────────────────────────────────────────────────────
    val timeWindowOptions = MediatorLiveData<List<EarningsGraphData.EarningTimeWindowDropDownOption>?>().apply {
        addSource(hostEarningData) { resource ->
            value = resource?.data?.earningsGraph?.earningTimeWindowDropdownOptions
        }
    }
    val locationOptions = MediatorLiveData<List<EarningsGraphData.LocationDropDownOption>?>().apply {
        addSource(hostEarningData) { resource ->
            value = resource?.data?.earningsGraph?.locationDropdownOptions
        }
    }

    // ─── Events ──────────────────────────────────────────────────────────────
    val navigationEvents = SingleLiveEvent<ViewEvent>()

    /**
     * Opens the bottom sheet with the current options and filters. The callback writes the chosen
     * set back into appliedLocationFilters, which makes graphDataResource serve the cache or
     * reload.
     */
    private val itemHelper = object : ViewDependencies.ItemHelper {
        override fun onLocationFilterClicked() {
            navigationEvents.value = ViewEvent.LaunchLocationFilterBottomSheet(
                locationOptions.value.orEmpty(),
                appliedLocationFilters.value.orEmpty()
            ) { filters -> appliedLocationFilters.value = filters }
        }
    }

    /**
     * Must stay declared above rows, header and graph, because their initializers read its default
     * states at construction. Its trailing callback ignores its argument and starts a non-forced
     * loadData.
     */
    val viewDependencies = ViewDependencies(resources, navigationEvents, currentUser,
        hostEarningData, stripeRequirements, stripeDashboardLink, payoutAccount, graphDataResource,
        stripeConnectionState, userOrganizations, appliedLocationFilters, locationOptions, itemHelper) { _ -> loadData(false) }

    /**
     * Rebuilds the whole row list from scratch whenever any of the five sources emits. It reads
     * each source's current value, not only the one that changed.
     */
    val rows = MediatorLiveData<RowsState>().apply {
        for (source in listOf(currentUser, payoutAccount, hostEarningData, stripeConnectionState, userOrganizations)) {
            addSource(source) {
                val taxInfoRow = RowItem(
                    "tax_info", null, resources.getString(2132085875), false, RowTrailing.Icon(2131231223),
                    { navigationEvents.value = ViewEvent.OpenTaxInformation }
                )

                val earningsResource = hostEarningData.value
                val earningsGraph = earningsResource?.data?.earningsGraph
                // A missing payout count counts as zero, so the row then gets the text trailing
                // and no click action.
                val hasPayouts = (earningsGraph?.listingsWithPayoutCount ?: 0) > 0
                // If the graph is present, the trailing is text when there are no payouts and an
                // icon otherwise. If there is no graph yet and the resource is Loading, a spinner
                // is shown. In any other case, such as a failure or no resource at all, a
                // different icon is shown.
                val transactionsTrailing: RowTrailing = when {
                    earningsGraph != null -> if (!hasPayouts) {
                        RowTrailing.Text(resources.getString(2132084408))
                    } else {
                        RowTrailing.Icon(2131231223)
                    }
                    earningsResource is Loading -> RowTrailing.Loading
                    else -> RowTrailing.Icon(2131231388)
                }
                val onTransactionsClick: (() -> Unit)? = when {
                    // When the earnings load failed, tapping the row retries with a forced full
                    // reload instead of navigating.
                    earningsGraph != null -> if (hasPayouts) ({ navigationEvents.value = ViewEvent.OpenTransactionsList }) else null
                    earningsResource is Failure -> ({ loadData(true) })
                    else -> null
                }
                val transactionsRow = RowItem(
                    "transactions", null, resources.getString(2132086019), false, transactionsTrailing, onTransactionsClick
                )

                val payoutResource = payoutAccount.value
                val account = payoutResource?.data
                val last4 = account?.last4
                // Only the first organization is consulted. Its managesPayouts flag hides the bank
                // account row entirely.
                val organization = userOrganizations.value?.data?.firstOrNull()
                val payoutsManagedByOrganization = organization?.managesPayouts == true
                val bankAccountRow: RowItem? = when {
                    payoutsManagedByOrganization -> null
                    // This branch applies only when there is no account data at all. A Loading
                    // resource that still carries an earlier account falls through and renders
                    // that stale account.
                    payoutResource !is Success && account == null ->
                        if (payoutResource is Failure) viewDependencies.payoutAccountErrorRow else viewDependencies.payoutAccountLoadingRow
                    // A connected account shows its last four digits through a format string when
                    // they are known, and a generic label otherwise. Both variants open Stripe
                    // account management.
                    account?.isBankAccountConnected == true -> if (last4 != null) {
                        RowItem(
                            "bank_account", 2131231184, resources.getString(2132083900, last4), false,
                            RowTrailing.Icon(2131231223),
                            { navigationEvents.value = ViewEvent.LaunchEmbeddedStripeAcctMgmtScreen }
                        )
                    } else {
                        RowItem(
                            "bank_account", 2131231184, resources.getString(2132084132), false,
                            RowTrailing.Icon(2131231223),
                            { navigationEvents.value = ViewEvent.LaunchEmbeddedStripeAcctMgmtScreen }
                        )
                    }
                    else -> {
                        // While a Stripe connection is in progress, the connect row shows a
                        // spinner and has no click action. The true flag passed to the RowItem is
                        // set only on this connect row.
                        val isConnecting = stripeConnectionState.value is Loading
                        val trailing = if (isConnecting) RowTrailing.Loading else RowTrailing.Icon(2131231223)
                        val onClick: (() -> Unit)? = if (isConnecting) null else ({
                            navigationEvents.value = ViewEvent.LaunchEmbeddedStripeAcctMgmtScreen
                        })
                        RowItem("bank_account", null, resources.getString(2132083179), true, trailing, onClick)
                    }
                }
                // The order is fixed as transactions, tax info, then bank account. listOfNotNull
                // drops the bank row when an organization manages payouts.
                value = RowsState(listOfNotNull(transactionsRow, taxInfoRow, bankAccountRow))
            }
        }
        // This value is shown before any source emits, because the observers only run once the
        // mediator is observed.
        value = viewDependencies.defaultRowsState
    }

    val header = MediatorLiveData<HeaderState>().apply {
        for (source in listOf(hostEarningData)) {
            // The header depends only on hostEarningData. All formatting happens in
            // viewDependencies.createHeaderState.
            addSource(source) { value = viewDependencies.createHeaderState() }
        }
        value = viewDependencies.defaultHeaderState
    }

    val banner = MediatorLiveData<BannerState>().apply {
        for (source in listOf(stripeRequirements)) {
            // The banner depends only on stripeRequirements and starts Hidden until the first
            // emission.
            addSource(source) { value = viewDependencies.createBannerState() }
        }
        value = BannerState.Hidden
    }

    val graph = MediatorLiveData<GraphState?>().apply {
        for (source in listOf(selectedTimeWindow, graphDataResource, hostEarningData, timeWindowOptions)) {
            addSource(source) {
                val options = timeWindowOptions.value
                val selectedOption = selectedTimeWindow.value
                // Only the graph itself is reloading, e.g. after a filter change
                val isGraphRefreshing = graphDataResource.value is Loading &&
                    loadingSources.filter { it != graphDataResource }.none { it.value is Loading }
                val onTimeWindowSelected = { option: EarningsGraphData.EarningTimeWindowDropDownOption ->
                    selectedTimeWindow.value = option
                }
                val monthlyEarnings = hostEarningData.value?.data?.earningsGraph?.monthlyEarnings
                // Empty is chosen only for a loaded, empty month list. A null list, which means no
                // data yet, falls through to the graph resource branches.
                value = if (monthlyEarnings != null && monthlyEarnings.isEmpty()) {
                    GraphState.Empty
                } else {
                    val graphResource = graphDataResource.value
                    val graphData = graphResource?.data
                    if (graphData != null) {
                        // These are sums over all months, with a missing list counting as 0. For
                        // example, months with pending 10 and 0 and processed 5 and 20 give
                        // pending 10, processed 25 and a total of 35, because missed is excluded
                        // from the total.
                        val pending = Money(graphData.monthlyEarnings?.sumOf { it.pending } ?: 0)
                        val processed = Money(graphData.monthlyEarnings?.sumOf { it.processed } ?: 0)
                        val missed = Money(graphData.monthlyEarnings?.sumOf { it.missed } ?: 0)
                        val total = pending.plus(processed)
                        val firstPayoutDate = graphData.firstPayoutDate
                        // The chart is shown once a month has passed since the first payout
                        val showChart = firstPayoutDate != null &&
                            DateFormatter.parse(firstPayoutDate).plusMonths(1)?.isBeforeNow == true
                        // A null chartData leaves the totals and selectors in place without bars.
                        val chartData = if (showChart) {
                            val bars = (graphData.monthlyEarnings ?: emptyList()).map { earning ->
                                val monthProcessed = Money(earning.processed)
                                val monthPending = Money(earning.pending)
                                val monthMissed = Money(earning.missed)
                                // Each bar's total includes missed, while earned excludes it. For
                                // example, processed 5, pending 2 and missed 3 give earned 7 and a
                                // total of 10.
                                val monthTotal = monthProcessed.plus(monthPending).plus(monthMissed)
                                // Day 15 at midnight is a valid date in every month and only
                                // serves to format the long and short month labels.
                                val monthDate = DateTime(earning.year, earning.month, 15, 0, 0)
                                val label = monthDate.toString("MMM, yyyy")
                                val earned = monthProcessed.plus(monthPending)
                                val shortLabel = monthDate.toString("MMM")
                                MonthlyEarningBar(label, earned, shortLabel, monthProcessed, monthPending, monthMissed, monthTotal)
                            }
                            EarningsChartData(bars, processed, pending, missed)
                        } else {
                            null
                        }
                        // Data carried by a Loading resource still renders as Content, with
                        // isGraphRefreshing telling the view that a reload is under way.
                        GraphState.Content(
                            total, selectedOption, isGraphRefreshing, options, chartData,
                            viewDependencies.locationFilterButton(),
                            { option -> onTimeWindowSelected(option) }
                        )
                    } else if (graphResource is Loading) {
                        GraphState.Loading
                    } else if (graphResource is Failure) {
                        // The error state keeps the time window selector and location filter
                        // button, so the user can change filters as well as retry with a forced
                        // reload.
                        val errorText = resources.getString(2132085069)
                        val filterButton = viewDependencies.locationFilterButton()
                        GraphState.Error(
                            selectedOption, options, { option -> onTimeWindowSelected(option) }, filterButton,
                            errorText, { loadData(true) }
                        )
                    } else {
                        // With no graph resource at all, the graph state is null rather than
                        // Loading.
                        null
                    }
                }
            }
        }
        // This is shown until one of the graph sources first emits.
        value = GraphState.Loading
    }

    val missedEarnings = MediatorLiveData<MissedEarningsState>().apply {
        for (source in listOf(graphDataResource, timeWindowOptions, stripeDashboardLink)) {
            addSource(source) {
                val onMissedEarningsAction = { _: List<EarningsGraphData.MissedEarnings.MissedEarningReservation> ->
                    navigationEvents.value = ViewEvent.LaunchEmbeddedStripeAcctMgmtScreen
                }
                val graphData = graphDataResource.value?.data
                value = if (graphData != null) {
                    val reservations = graphData.missedEarnings?.reservations
                    // A null or empty reservation list, like missing graph data, produces Empty.
                    if (!reservations.isNullOrEmpty()) {
                        val title = resources.getString(2132082854)
                        // For example, reservations missing 4 and 6 give a total of 10 and a count
                        // of 2.
                        val totalMissed = Money(reservations.sumOf { it.missedEarnings })
                        val count = reservations.size
                        val items = reservations.map { reservation ->
                            val date = DateFormatter.parse(reservation.createdAt).toString("MMM d, yyyy")
                            val status = resources.getString(2132082719, reservation.status)
                            MissedEarningItem(date, status)
                        }
                        val buttonText = resources.getString(2132083655)
                        // The button shows a spinner while the Stripe dashboard link is loading.
                        // Its click ignores the reservations and opens Stripe account management.
                        val isButtonLoading = stripeDashboardLink.value is Loading
                        val button = ButtonState(buttonText, isButtonLoading, onClick = { onMissedEarningsAction(reservations) })
                        MissedEarningsState.Content(title, totalMissed, count, items, button)
                    } else {
                        MissedEarningsState.Empty
                    }
                } else {
                    MissedEarningsState.Empty
                }
            }
        }
        value = MissedEarningsState.Empty
    }

    /**
     * Must be declared above isLoading and uiState, whose initializers iterate it at construction.
     * Graph and loadData only read it later, from observers or calls.
     */
    val loadingSources: List<MutableLiveData<out Resource<*>?>> =
        listOf(graphDataResource, hostEarningData, stripeRequirements, currentUser, payoutAccount)

    // Set by the pull-to-refresh callback, cleared once none of the sources is loading any more
    val isLoading = MediatorLiveData<Boolean>().apply {
        for (source in loadingSources) {
            addSource(source) {
                // This observer only ever clears the flag. Only the refresh callback in
                // updateUiState sets it to true.
                if (loadingSources.none { it.value is Loading }) {
                    value = false
                }
            }
        }
    }

    // Composite state
    val uiState = MediatorLiveData<UiState>().apply {
        // The loading sources are also added because the summary reads hostEarningData directly.
        // The two lists must stay disjoint, because MediatorLiveData rejects re-adding a source
        // with a different observer.
        for (source in listOf(header, rows, banner, graph, missedEarnings, locationOptions, appliedLocationFilters, isLoading)) {
            addSource(source) { updateUiState() }
        }
        for (source in loadingSources) {
            addSource(source) { updateUiState() }
        }
    }

    val screenTracker = logger.forScreen("earnings_tab")

    /**
     * A non-forced load runs at construction and again after each payout-method-updated event. The
     * collection is tied to viewModelScope, so it stops when the ViewModel is cleared.
     */
    init {
        loadData(false)
        appEventNotifier.events.onEach { event ->
            if (event is AppEvent.EarningPayoutMethodUpdated) {
                loadData(false)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Sorting makes the key independent of set order. For example, window key "k" with filters {3,
     * 1} gives "k1,3". No window key and no filters give "", which matches the entry written by
     * loadEarningsData.
     */
    fun currentGraphKey(): String {
        val key = selectedTimeWindow.value?.key
        val locationFilters = appliedLocationFilters.value
        return (key ?: "") + (locationFilters ?: emptySet()).sorted().joinToString(",")
    }

    fun loadData(forceRefresh: Boolean) {
        // Don't start new refresh if already loading
        if (loadingSources.any { it.value is Loading }) {
            return
        }

        // Set sources to loading state
        for (source in loadingSources) {
            // Matches each list entry against the properties by equality, so every branch can
            // assign with its own concrete Resource type.
            when (source) {
                hostEarningData -> hostEarningData.value = toLoading(hostEarningData.value)
                graphDataResource -> graphDataResource.value = toLoading(graphDataResource.value)
                stripeRequirements -> stripeRequirements.value = toLoading(stripeRequirements.value)
                currentUser -> currentUser.value = toLoading(currentUser.value)
                payoutAccount -> payoutAccount.value = toLoading(payoutAccount.value)
            }
        }

        // These steps run one after another in a single coroutine, so each request waits for the
        // previous one. Earnings data is loaded before graph data, so the default time window is
        // already chosen when the graph request reads it.
        viewModelScope.launch {
            loadCurrentUser(forceRefresh)
            loadEarningsData(forceRefresh)
            loadGraphData(forceRefresh)
            loadPayoutAccount(forceRefresh)
            loadStripeNotification(forceRefresh)
            loadUserOrganization(forceRefresh)
        }
    }

    private suspend fun loadCurrentUser(forceRefresh: Boolean): Boolean {
        val result = userRepository.getUser(sessionManager.getUserId(), forceRefresh)
        currentUser.value = result
        return true
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadEarningsData(forceRefresh: Boolean): Boolean {
        hostEarningData.value = toLoading(hostEarningData.value)
        // The data is read after marking Loading and passed to withFallbackData along with the new
        // result.
        val existingEarningsData = hostEarningData.value?.data
        val result = bffRepository.getHostEarningData(forceRefresh).withFallbackData(existingEarningsData)
        hostEarningData.value = result

        // When no window key and no filters are applied, the host response doubles as the
        // unfiltered graph and is cached under "".
        if (currentGraphKey().isBlank()) {
            val graphData = result.data?.earningsGraph
            if (graphData != null) {
                graphDataCache[""] = graphData
                graphDataResource.value = Success(graphData, Resource.DataSource.Idle)
            } else if (graphDataResource.value?.data == null) {
                graphDataResource.value = if (result is Failure) {
                    result.copy() as Resource<EarningsGraphData>
                } else {
                    Failure("Graph data is missing")
                }
            }
        }

        if (selectedTimeWindow.value == null) {
            // The default is the first option with an empty key, which keeps currentGraphKey() at
            // "" and so hits the cache entry written above. The value is only set when nothing is
            // selected.
            selectedTimeWindow.value = result.data?.earningsGraph?.earningTimeWindowDropdownOptions?.firstOrNull { it.key.isEmpty() }
        }
        return true
    }

    private suspend fun loadGraphData(forceRefresh: Boolean): Boolean {
        // Marks Loading only when a graph value already exists; a null value stays null.
        graphDataResource.value = graphDataResource.value?.let { toLoading(it) }
        val timeWindowFilter = selectedTimeWindow.value
        val locationFilters = appliedLocationFilters.value
        val graphStartDate = timeWindowFilter?.startDate
        val graphEndDate = timeWindowFilter?.endDate
        // The key is captured before the suspending call, so the result is cached under the
        // filters that produced it even if the user changes them meanwhile.
        val graphKey = currentGraphKey()

        val result = earningsRepository.getEarningsGraph(
            graphStartDate,
            graphEndDate,
            locationFilters?.takeIf { it.isNotEmpty() },
            forceRefresh
        )

        // Failures are never cached, so the next filter change back to this key requests again.
        if (result is Success) {
            graphDataCache[graphKey] = result.data
        }

        graphDataResource.value = result
        return true
    }

    private suspend fun loadPayoutAccount(forceRefresh: Boolean): Boolean {
        val result = earningsRepository.getPayoutAccount(forceRefresh)

        payoutAccount.value = result
        return true
    }

    private suspend fun loadStripeNotification(forceRefresh: Boolean): Boolean {
        val result = earningsRepository.getStripeUpdateRequirements(sessionManager.getUserId(), forceRefresh)
        stripeRequirements.value = result
        return true
    }

    private suspend fun loadUserOrganization(forceRefresh: Boolean): Boolean {
        val result = userRepository.getUserOrganizations(
            sessionManager.getUserId(), forceRefresh, io.coroutines.cache.core.a_2.a
        )

        userOrganizations.value = result
        return true
    }

    // ═══════════════════════════════════════════════════════════════════
    // State Updates
    // ═══════════════════════════════════════════════════════════════════

    private fun updateUiState() {
        // Recomputed on every emission of any uiState source. The summary is derived here rather
        // than in its own mediator.
        val earningsResource = hostEarningData.value
        val earningSummary = earningsResource?.data?.earningSummary

        val summary = when {
            earningSummary != null -> SummaryState.Content(
                earningSummary,
                { navigationEvents.value = ViewEvent.OpenPendingTransactionsList(null) },
                { navigationEvents.value = ViewEvent.OpenTransactionsList },
                { navigationEvents.value = ViewEvent.ExportCard }
            )
            // A Loading resource that still carries a summary already matched the Content branch
            // above. Only loading without data shows the skeleton.
            earningsResource is Loading && earningsResource.data == null -> SummaryState.Loading
            else -> SummaryState.Empty
        }
        // Each fallback covers a mediator that has not produced a value yet, because its sources
        // have not emitted or it is not active.
        uiState.value = UiState(
            summary,
            graph.value ?: GraphState.Loading,
            missedEarnings.value ?: MissedEarningsState.Empty,
            rows.value ?: viewDependencies.defaultRowsState,
            banner.value ?: BannerState.Hidden,
            header.value ?: viewDependencies.defaultHeaderState,
            isLoading.value ?: false,
            {
                // The flag is set before calling loadData. If loadData returns early because
                // loading is in progress, the flag is still cleared when those sources finish.
                isLoading.value = true
                loadData(true)
            },
            { navigationEvents.value = ViewEvent.LaunchEmbeddedStripeAcctMgmtScreen }
        )
    }

    fun onStripeDeepLinkReceived(code: String?, state: String?) {
        // Once a connection has succeeded, later deep links are ignored.
        if (stripeConnectionState.value !is Success) {
            viewModelScope.launch {
                AuthProviderHelper.setLoading(null, stripeConnectionState)
                val result = earningsRepository.connectStripeAccount(code, state)
                // A Success here also triggers forced reloads of the user and payout account
                // through their mediators.
                stripeConnectionState.value = result
                if (result is Failure) {
                    logger.logError("Error while connecting stripe account for ${sessionManager.getUserId()}: ${result.error}")
                } else if (result is Success) {
                    navigationEvents.value = ViewEvent.ShowSuccessBanner(resources.getString(2132085825))
                }
            }
        }
    }

    /**
     * These are one-shot events delivered through navigationEvents, a SingleLiveEvent.
     */
    sealed class ViewEvent {
        data class LaunchCustomChromeTab(val url: String) : ViewEvent()
        data object ExportCard : ViewEvent()
        data object OpenTransactionsList : ViewEvent()
        data object OpenTaxInformation : ViewEvent()
        data class OpenPendingTransactionsList(val transactionToHighlight: String?) : ViewEvent()
        /**
         * Carries a callback alongside the options, so the sheet can return the chosen filter set
         * straight into appliedLocationFilters.
         */
        data class LaunchLocationFilterBottomSheet(
            val availableLocations: List<EarningsGraphData.LocationDropDownOption>,
            val appliedLocationFilters: Set<Int>,
            val onFilterApplied: (Set<Int>) -> Unit
        ) : ViewEvent()
        data object LaunchEmbeddedStripeAcctMgmtScreen : ViewEvent()

        // Deeplink Events
        data class ContinueDeeplinkFlow(val url: String) : ViewEvent()
        data class ShowSuccessBanner(val message: String) : ViewEvent()
    }
}
