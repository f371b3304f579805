/*
 * Backs the earnings screen by loading five resources (graph data, future earnings, user, payout
 * account and Stripe update requirement) from repositories into LiveData holders. Mediator
 * properties combine the current values of those holders into per-section UI states (chart header,
 * missed income, menu rows, upcoming payouts, Stripe notice), which screenState merges into one
 * ScreenState. The selected graph window is restored from and written to UserPreferences, and
 * successful graph results are cached per window so switching back needs no request. refresh marks
 * every source Loading, then runs all five loads concurrently, and a Success on refreshTrigger
 * reloads the user and payout account. Properties initialise in declaration order, so the final
 * init that calls refresh must stay after everything it touches.
 */
package earnings

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.gardarel.js.R
import com.gardarel.models.EarningsGraphData
import com.gardarel.models.FutureEarnings
import com.gardarel.models.PayoutAccount
import com.gardarel.models.User
import com.gardarel.repositories.network.earnings.EarningsRepository
import com.gardarel.repositories.network.earnings.StripeUpdateRequirementResponse
import com.gardarel.repositories.network.user.UserRepository
import dates.DateFormatter.parseDateTime
import app.links.mapResource
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import app.analytics.Logger
import app.analytics.ScreenTracer
import app.models.Money
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import app.ui.theme.ActionButtonData
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import okhttp3.ResponseBody
import app.review.UserPreferences
import app.navigation4.SessionManager

/**
 * store holds the last selected window under LAST_SEEN_WINDOW, sessionManager supplies the pending
 * count passed to three of the repository calls, and logger creates the screen tracer used around
 * each refresh.
 */
class EarningsViewModel(
    val userRepository: UserRepository,
    val store: UserPreferences,
    val sessionManager: SessionManager,
    val resources: Resources,
    val logger: Logger,
    val earningsRepository: EarningsRepository
): ViewModel() {

    /**
     * Window to use whenever windowSelection has no value, fixed at construction from the stored
     * string or six past months.
     */
    val defaultWindow: StatsPeriod
    /**
     * Current graph window; selectWindow is the only method here that changes it, and each change
     * drives both earningsGraph and chartState.
     */
    val windowSelection: MutableLiveData<StatsPeriod>

    // restores the window stored as "type:value", six past months otherwise
    init {
        // Stored as "type:value", for example "pastMonths:12" restores PastMonthsPeriod(12) and an
        // unknown type falls through to null and then to the default.
        val hsh = store.readString("LAST_SEEN_WINDOW")
        val restoredWindow = if (hsh != null) {
            // Indexing details[1] needs a colon in the stored value; selectWindow always writes
            // one, including "allTime:0".
            val details = hsh.split(":")
            val type = details[0]
            val typeSpecific = details[1]
            when (type) {
                "pastMonths" -> StatsPeriod.PastMonthsPeriod(Integer.valueOf(typeSpecific))
                "year" -> {
                    if (typeSpecific == "currentYear") {
                        // "currentYear" is resolved at restore time, so a window saved as the
                        // current year follows the calendar into the next year instead of staying
                        // on the old one.
                        val currentYear = DateTime().year
                        StatsPeriod.ParticularYearPeriod(currentYear)
                    } else {
                        StatsPeriod.ParticularYearPeriod(Integer.valueOf(typeSpecific))
                    }
                }
                "allTime" -> StatsPeriod.AllTimePeriod.INSTANCE
                else -> null
            }
        } else {
            null
        }
        defaultWindow = restoredWindow ?: StatsPeriod.PastMonthsPeriod(6)
        windowSelection = MutableLiveData(defaultWindow)
    }

    /**
     * Holds only successful results (see loadEarningsGraph), keyed by the window value, and is
     * read when the selection changes.
     */
    val graphDataCache = LinkedHashMap<StatsPeriod, EarningsGraphData>()

    val earningsGraph: MediatorLiveData<Resource<EarningsGraphData>>
    init {
        val mediatorLiveData = MediatorLiveData<Resource<EarningsGraphData>>()
        // On a cache hit the cached data is published as Success with no request; on a miss an
        // unforced load starts, which also replaces earningsGraph with Loading while it runs.
        mediatorLiveData.addSource(windowSelection) { window ->
            val cachedEarnings = graphDataCache[window]
            if (cachedEarnings != null) {
                mediatorLiveData.value = Success(cachedEarnings)
            } else {
                viewModelScope.launch {
                    loadEarningsGraph(force = false)
                }
            }
        }
        earningsGraph = mediatorLiveData
    }

    /**
     * Its Success reloads the user and payout account with force, and its Loading marks the bank
     * row as connecting; the mapper receives it as well.
     */
    val refreshTrigger = MutableLiveData<Resource<ResponseBody>>()

    /**
     * Besides this trigger, loadUser writes the result directly into this holder.
     */
    val userLiveData = MediatorLiveData<Resource<User>>().apply {
        addSource(refreshTrigger) {
            if (it is Success) {
                viewModelScope.launch {
                    loadUser(force = true)
                }
            }
        }
    }

    /**
     * Written only by loadFutureEarnings; read by upcomingState.
     */
    val futureEarnings = MutableLiveData<Resource<FutureEarnings>>()

    /**
     * Written by loadStripeRequirement; its requirement drives stripeState, badgeCount and the
     * upcoming block footnote.
     */
    val stripeRequirement = MutableLiveData<Resource<StripeUpdateRequirementResponse>>()

    /**
     * Read by missedState only to show the hide button as busy while it is Loading.
     */
    val hideMissedRequest = MutableLiveData<Resource<ResponseBody>>()

    /**
     * Same forced-reload pattern as userLiveData; loadPayoutAccount also writes here.
     */
    val payoutAccount = MediatorLiveData<Resource<PayoutAccount>>().apply {
        addSource(refreshTrigger) {
            if (it is Success) {
                viewModelScope.launch {
                    loadPayoutAccount(force = true)
                }
            }
        }
    }

    /**
     * One-shot navigation events raised by the row and button click lambdas below.
     */
    val uiActions: SingleLiveEvent<UiAction> = SingleLiveEvent()

    /**
     * Shares the same LiveData holders and gets a retry callback that forces a refresh; its
     * section methods serve as initial and fallback values below, so it must be declared before
     * the mediators that call it.
     */
    internal val mapper = EarningsScreenState(
        resources,
        uiActions,
        userLiveData,
        futureEarnings,
        stripeRequirement,
        hideMissedRequest,
        payoutAccount,
        earningsGraph,
        refreshTrigger
    ) { refresh(force = true) }

    /**
     * Selectable windows: every year since the first payout, then the past months options
     */
    val windowOptions: MediatorLiveData<List<StatsPeriod>>
    init {
        // Only Success graph results update this, and a null firstPayoutDate becomes an empty
        // string so the options are still rebuilt with just the current year.
        val firstPayoutDate = MediatorLiveData<String>()
        firstPayoutDate.addSource(earningsGraph) { resource ->
            if (resource is Success) {
                firstPayoutDate.value = resource.data.firstPayoutDate ?: ""
            }
        }
        val options = MediatorLiveData<List<StatsPeriod>>()
        options.addSource(firstPayoutDate) { firstPayout ->
            val firstPayoutDateTime = if (firstPayout.isEmpty()) null else parseDateTime(firstPayout)
            val list = ArrayList<StatsPeriod>()
            val currentYear = DateTime().year
            if (firstPayoutDateTime != null) {
                // Years run newest first down to the first payout year; for example a first payout
                // two years before the current year gives three year entries, and with the three
                // month options six choices in total.
                for (year in currentYear downTo firstPayoutDateTime.year) {
                    list.add(StatsPeriod.ParticularYearPeriod(year))
                }
            } else {
                list.add(StatsPeriod.ParticularYearPeriod(currentYear))
            }
            // The past-month choices are fixed, whatever the payout history.
            for (months in listOf(3, 6, 12)) {
                list.add(StatsPeriod.PastMonthsPeriod(months))
            }
            windowOptions.value = list
        }
        windowOptions = options
    }

    /**
     * Transactions, tax information and bank account rows
     */
    val actionsState: MediatorLiveData<EarningsPageMenuBlock> = MediatorLiveData<EarningsPageMenuBlock>().apply {
        // Each of the four sources rebuilds all three rows from the current values of every
        // source, not just from the value that changed.
        for (source in listOf<LiveData<*>>(userLiveData, payoutAccount, earningsGraph, refreshTrigger)) {
            addSource(source) {
                val taxInfoRow = EarningPageMenuItem(
                    null,
                    resources.getString(R.string.tax_info),
                    false,
                    EarningsContent.IconContent(R.drawable.ic_chevron_right_bold)
                ) { uiActions.value = UiAction.OpenTaxInformation }

                val graphResource = earningsGraph.value
                val graphData = graphResource?.data
                // With data, zero listings with payouts shows "none" text and more shows a
                // chevron; without data, Loading shows nothing and any other case shows a refresh
                // icon.
                val transactionsTrailing = if (graphData != null) {
                    if (graphData.listingsWithPayoutCount == 0) {
                        EarningsContent.TextContent(resources.getString(R.string.none))
                    } else {
                        EarningsContent.IconContent(R.drawable.ic_chevron_right_bold)
                    }
                } else if (graphResource is Loading) {
                    EarningsContent.NoContent
                } else {
                    EarningsContent.IconContent(R.drawable.ic_refresh)
                }
                // The refresh icon only gets a click when the graph failed, forcing a full
                // refresh; with data and zero listings the row has no click.
                val transactionsClick: (() -> Unit)? = if (graphData != null) {
                    if (graphData.listingsWithPayoutCount != 0) {
                        { uiActions.value = UiAction.OpenTransactionsList }
                    } else {
                        null
                    }
                } else if (graphResource is ErrorResource<*>) {
                    { refresh(force = true) }
                } else {
                    null
                }
                val transactionsRow = EarningPageMenuItem(
                    null,
                    resources.getString(R.string.transactions),
                    false,
                    transactionsTrailing,
                    transactionsClick
                )

                val userResource = userLiveData.value
                val user = userResource?.data
                val payoutResource = payoutAccount.value
                val account = payoutResource?.data
                val last4 = account?.last4
                // With a vendor account the row shows the last four digits when known, a mapper
                // section while the account has no data and did not succeed, and a generic
                // manage-account row otherwise.
                val bankRow = if (user != null) {
                    if (user.hasStripeVendorAccount) {
                        if (last4 != null) {
                            EarningPageMenuItem(
                                R.drawable.ic_bank_museum,
                                resources.getString(R.string.last_four_digit_formatted, last4),
                                false,
                                EarningsContent.IconContent(R.drawable.ic_chevron_right_bold)
                            ) { uiActions.value = UiAction.LaunchPayoutAccountScreen }
                        } else if (account == null && payoutResource !is Success) {
                            if (payoutResource is ErrorResource<*>) mapper.balanceSection() else mapper.graphSection()
                        } else {
                            EarningPageMenuItem(
                                R.drawable.ic_bank_museum,
                                resources.getString(R.string.manage_bank_account),
                                false,
                                EarningsContent.IconContent(R.drawable.ic_chevron_right_bold)
                            ) { uiActions.value = UiAction.LaunchPayoutAccountScreen }
                        }
                    } else {
                        // A Loading refreshTrigger means a connection is in progress, so the
                        // connect row drops its chevron and click until it settles.
                        val isConnecting = refreshTrigger.value is Loading
                        val trailing = if (isConnecting) {
                            EarningsContent.NoContent
                        } else {
                            EarningsContent.IconContent(R.drawable.ic_chevron_right_bold)
                        }
                        val onClick: (() -> Unit)? = if (isConnecting) {
                            null
                        } else {
                            { uiActions.value = UiAction.LaunchPayoutAccountScreen }
                        }
                        EarningPageMenuItem(
                            null,
                            resources.getString(R.string.connect_your_bank_account_so_more),
                            true,
                            trailing,
                            onClick
                        )
                    }
                } else {
                    // No user data yet: an error picks balanceSection, anything else graphSection.
                    if (userResource is ErrorResource<*>) mapper.balanceSection() else mapper.graphSection()
                }

                // Row order is fixed: transactions, then tax information, then bank.
                actionsState.value = EarningsPageMenuBlock(listOf(transactionsRow, taxInfoRow, bankRow))
            }
        }
        // Initial value shown before any source has emitted.
        value = mapper.footerSection()
    }

    /**
     * Upcoming money block
     */
    val upcomingState: MediatorLiveData<PayoutsBlockState> = MediatorLiveData<PayoutsBlockState>().apply {
        // futureEarnings, the user and the Stripe requirement each trigger a rebuild from the
        // current values.
        for (source in listOf<LiveData<*>>(futureEarnings, userLiveData, stripeRequirement)) {
            addSource(source) {
                val futureResource = futureEarnings.value
                val earnings = futureResource?.data
                val user = userLiveData.value?.data
                val requirement = stripeRequirement.value?.data?.requirement
                val state = if (earnings != null) {
                    // A positive transferable balance adds an "available now" entry with no id,
                    // whose click opens the pending list without a highlighted transaction.
                    val availableNow = if (earnings.transferrableBalance.amount > 0) {
                        PayoutListItem.EarningsPageUpcomingPayoutEntry(
                            null,
                            resources.getString(R.string.available_now),
                            earnings.transferrableBalance
                        ) { uiActions.value = UiAction.OpenPendingTransactionsList(null) }
                    } else {
                        null
                    }
                    val items = ArrayList<PayoutListItem.EarningsPageUpcomingPayoutEntry>()
                    if (availableNow != null) {
                        items.add(availableNow)
                    }
                    val emojis = listOf("\ud83c\udf89", "\ud83c\udf8a")
                    // Emojis alternate by index, so entries 0 and 2 get the first and entry 1 the
                    // second; payout.date is multiplied by 1000 as seconds to milliseconds and
                    // formatted in UTC as month name and day.
                    items.addAll(earnings.payouts.mapIndexed { index, payout ->
                        val emoji = emojis[index % emojis.size]
                        val title = DateTime(payout.date * 1000L)
                            .withZone(DateTimeZone.UTC)
                            .toString("MMMM d") + " " + emoji
                        PayoutListItem.EarningsPageUpcomingPayoutEntry(payout.id, title, payout.amount) {
                            uiActions.value = UiAction.OpenPendingTransactionsList(payout.id)
                        }
                    })
                    // The up-to-date message appears only when there is no balance entry and no
                    // payout.
                    val emptyMessage = if (items.isEmpty()) {
                        resources.getString(R.string.you_are_totally_up_to_date)
                    } else {
                        null
                    }
                    // A footnote needs a positive balance; a loaded user without a vendor account
                    // gets the connect-bank text, otherwise a pending Stripe requirement gets the
                    // tax-info text.
                    var footnote: String? = null
                    if (earnings.transferrableBalance.amount > 0) {
                        if (user != null && !user.hasStripeVendorAccount) {
                            footnote = resources.getString(R.string.after_you_connect_your_bank)
                        } else if (requirement != null) {
                            footnote = resources.getString(R.string.after_you_enter_your_tax_info)
                        }
                    }
                    // The block is hidden entirely when there are no entries and the user is
                    // unknown or has no vendor account, for example a zero balance and no payouts
                    // before the bank is connected.
                    if (items.isNotEmpty() || (user != null && user.hasStripeVendorAccount)) {
                        PayoutsBlockState.EarningsPageUpcomingPayoutsBlock(
                            resources.getString(R.string.upcoming_payouts),
                            emptyMessage,
                            footnote,
                            items
                        )
                    } else {
                        PayoutsBlockState.None
                    }
                } else {
                    // No earnings data: an error picks missedSection, anything else menuSection.
                    if (futureResource is ErrorResource<*>) mapper.missedSection() else mapper.menuSection()
                }
                upcomingState.value = state
            }
        }
        // Initial value until a source emits.
        value = mapper.menuSection()
    }

    /**
     * Update information for Stripe
     */
    val stripeState: MediatorLiveData<NotificationBlock> = MediatorLiveData<NotificationBlock>().apply {
        for (source in listOf<LiveData<*>>(stripeRequirement)) {
            addSource(source) {
                val requirement = stripeRequirement.value?.data?.requirement
                val state = if (requirement != null) {
                    val action = requirement.action
                    // The notice gets a button only when the requirement carries an action, and
                    // that button opens tax information.
                    val button = if (action != null) {
                        ActionButtonData(action.label, onClick = { uiActions.value = UiAction.OpenTaxInformation })
                    } else {
                        null
                    }
                    NotificationBlock.EarningsPageNotificationBlock(requirement.title, requirement.body, button)
                } else {
                    NotificationBlock.None
                }
                stripeState.value = state
            }
        }
        // Starts with no notice, which also gives badgeCount 0.
        value = NotificationBlock.None
    }

    /**
     * Graph data
     */
    val chartState: MediatorLiveData<HeaderItem> = MediatorLiveData<HeaderItem>().apply {
        for (source in listOf<LiveData<*>>(windowSelection, earningsGraph, windowOptions)) {
            addSource(source) {
                // Both fall back to the default window, so the header always has a selection and
                // at least one option.
                val options = windowOptions.value ?: listOf(defaultWindow)
                val window = windowSelection.value ?: defaultWindow
                // the graph only shows as refreshing while no other source is loading
                val isRefreshing = if (earningsGraph.value is Loading) {
                    // Example: a window switch reloads only the graph, so the header shows
                    // refreshing; during a full refresh every source is Loading, so it does not
                    // and the screen-wide loading state applies instead.
                    loadingSources.filter { it != earningsGraph }.none { it.value is Loading<*> }
                } else {
                    false
                }
                val onSelect: (StatsPeriod) -> Unit = { selectWindow(it) }
                val graphResource = earningsGraph.value
                val graphData = graphResource?.data
                val state = if (graphData != null) {
                    // Totals sum every month and treat missing monthly data as zero; the headline
                    // total is pending plus processed and leaves missed out, so months with
                    // pending 100 and 50 and processed 200 give 350.
                    val pending = Money(graphData.monthlyEarnings?.sumOf { it.pending } ?: 0)
                    val processed = Money(graphData.monthlyEarnings?.sumOf { it.processed } ?: 0)
                    val missed = Money(graphData.monthlyEarnings?.sumOf { it.missed } ?: 0)
                    val total = pending.plus(processed)
                    val firstPayoutDate = graphData.firstPayoutDate
                    // The bar chart needs the first payout to be more than a month old and more
                    // than one listing with payout; otherwise the header still shows the total
                    // with no chart.
                    val hasHistory = firstPayoutDate?.let { parseDateTime(it).plusMonths(1).isBeforeNow } ?: false
                    val chart = if (hasHistory && graphData.listingsWithPayoutCount > 1) {
                        val bars = (graphData.monthlyEarnings ?: emptyList()).map { earning ->
                            val earningProcessed = Money(earning.processed)
                            val earningPending = Money(earning.pending)
                            val earningMissed = Money(earning.missed)
                            val earningTotal = earningProcessed.plus(earningPending).plus(earningMissed)
                            // Each bar is dated on the 15th of its month for the labels; with
                            // processed 200, pending 50 and missed 30, its value is 250 and its
                            // total 280.
                            val date = DateTime(earning.year, earning.month, 15, 0, 0)
                            EarningGraphColumn(
                                date.toString("MMM, yyyy"),
                                earningProcessed.plus(earningPending),
                                date.toString("MMM"),
                                earningProcessed,
                                earningPending,
                                earningMissed,
                                earningTotal
                            )
                        }
                        EarningGraphData(bars, processed, pending, missed)
                    } else {
                        null
                    }
                    HeaderItem.EarningsPageHeader(total, window, isRefreshing, options, chart) { onSelect(it) }
                } else if (graphResource is Loading) {
                    // Loading with no earlier data shows the loading header; Loading that kept
                    // earlier data takes the branch above.
                    HeaderItem.LoadingHeaderItem(window, options) { onSelect(it) }
                } else {
                    // Any other state without data, including no value at all, shows the error
                    // header with a retry that forces a refresh.
                    HeaderItem.ErrorHeaderItem(
                        window,
                        options,
                        { onSelect(it) },
                        resources.getString(R.string.retry),
                        { refresh(force = true) }
                    )
                }
                chartState.value = state
            }
        }
        // loadingChartState reads the current options and selection at construction, so both fall
        // back to the default window.
        value = loadingChartState()
    }

    /**
     * Missed income
     */
    val missedState: MediatorLiveData<MissedEarningsContent> = MediatorLiveData<MissedEarningsContent>().apply {
        for (source in listOf<LiveData<*>>(earningsGraph, windowOptions, hideMissedRequest)) {
            addSource(source) {
                // Hiding replaces the card at once with NoMissedEarnings; the next emission from
                // any of the three sources recomputes the state from the graph data.
                val onHide: (List<EarningsGraphData.MissedEarnings.MissedEarningReservation>) -> Unit = {
                    missedState.value = MissedEarningsContent.NoMissedEarnings
                }
                val graphData = earningsGraph.value?.data
                val state = if (graphData != null) {
                    val reservations = graphData.missedEarnings?.reservations
                    if (reservations.isNullOrEmpty()) {
                        MissedEarningsContent.NoMissedEarnings
                    } else {
                        val title = resources.getString(R.string.after_12_months_you_could_have_earned)
                        // The card total sums each reservation's missed earnings, and each row
                        // shows the status through the request string with the creation date as
                        // month, day and year.
                        val total = Money(reservations.sumOf { it.missedEarnings })
                        val rows = reservations.map { reservation ->
                            MissedReservation(
                                resources.getString(R.string.X_request, reservation.status),
                                parseDateTime(reservation.createdAt).toString("MMM d, yyyy")
                            )
                        }
                        val hideText = resources.getString(R.string.hide)
                        // The hide button is shown as busy while hideMissedRequest is Loading.
                        val isHiding = hideMissedRequest.value is Loading
                        MissedEarningsContent.MissedEarningsCard(
                            title,
                            total,
                            reservations.size,
                            rows,
                            ActionButtonData(hideText, isHiding, onClick = { onHide(reservations) })
                        )
                    }
                } else {
                    MissedEarningsContent.NoMissedEarnings
                }
                missedState.value = state
            }
        }
        value = MissedEarningsContent.NoMissedEarnings
    }

    /**
     * These five holders feed the refresh guard, the loading flag, the chart refreshing check and
     * screenState; lambdas above refer to it before this line, which works because they run only
     * on later emissions.
     */
    val loadingSources: List<MutableLiveData<out Resource<*>>> = listOf(
        earningsGraph,
        futureEarnings,
        stripeRequirement,
        userLiveData,
        payoutAccount
    )

    // turns false once no source is loading anymore
    val loading: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().also { mediator ->
        for (source in loadingSources) {
            // On each change it publishes false once none of the five sources is Loading.
            mediator.addSource(source) {
                if (loadingSources.none { it.value is Loading<*> }) {
                    mediator.value = false
                }
            }
        }
    }

    /**
     * The section mediators and the raw sources all republish the whole screen, so any change in
     * one section yields a complete ScreenState.
     */
    val screenState: MediatorLiveData<ScreenState> = MediatorLiveData<ScreenState>().apply {
        for (source in listOf<LiveData<*>>(upcomingState, actionsState, stripeState, chartState, missedState, loading)) {
            addSource(source) {
                publishScreenState()
            }
        }
        for (source in loadingSources) {
            addSource(source) {
                publishScreenState()
            }
        }
    }

    /**
     * Brackets each refresh with startLoading and finishLoading.
     */
    val analyticsTracker: ScreenTracer = logger.createScreenTracer("earnings_tab")

    /**
     * Kept last because refresh reads loadingSources and launches loads that write into the
     * mediators; any earlier, those properties would not yet be set.
     */
    init {
        refresh(force = false)
    }

    private suspend fun loadUser(force: Boolean): Boolean {
        // Each load returns true so all of them fit one awaitAll call; errors come back as the
        // Resource value rather than as a return value.
        userLiveData.value = userRepository.getUser(sessionManager.getPendingCount(), force)
        return true
    }

    private suspend fun loadFutureEarnings(force: Boolean): Boolean {
        val result = earningsRepository.getFutureEarnings(sessionManager.getPendingCount(), force)
        futureEarnings.value = result.mapResource { it }
        return true
    }

    private suspend fun loadEarningsGraph(force: Boolean): Boolean {
        // Carries the previous data into Loading so the header keeps its figures and shows as
        // refreshing instead of the empty loading header.
        earningsGraph.value = Loading(earningsGraph.value?.data)
        val window = windowSelection.value ?: defaultWindow
        // A year covers midnight on 1 January to the last millisecond of 31 December in the
        // default time zone; all time sends no bounds.
        val (start, end) = when (window) {
            is StatsPeriod.ParticularYearPeriod -> {
                val yearStart = DateTime()
                    .withYear(window.year)
                    .withMonthOfYear(1)
                    .withDayOfMonth(1)
                    .withTimeAtStartOfDay()
                val yearEnd = yearStart.plusYears(1).minusMillis(1)
                Pair<DateTime?, DateTime?>(yearStart, yearEnd)
            }
            is StatsPeriod.PastMonthsPeriod -> {
                // Going back numberOfMonths minus one months to the first day means six months
                // covers the current calendar month and the five before it, ending at the last
                // millisecond of this month.
                val periodStart = DateTime()
                    .minusMonths(window.numberOfMonths - 1)
                    .withDayOfMonth(1)
                    .withTimeAtStartOfDay()
                val periodEnd = DateTime()
                    .withDayOfMonth(1)
                    .plusMonths(1)
                    .withTimeAtStartOfDay()
                    .minusMillis(1)
                Pair<DateTime?, DateTime?>(periodStart, periodEnd)
            }
            else -> Pair<DateTime?, DateTime?>(null, null)
        }
        val result = earningsRepository.getEarningsGraphData(start, end, force)
        if (result is Success) {
            // Only successes are cached, so a failed window is fetched again on its next
            // selection.
            graphDataCache[window] = result.data
        }
        // The window is captured before the request; if the user picked another window meanwhile,
        // this result is cached but not published over the newer selection.
        if (window == (windowSelection.value ?: defaultWindow)) {
            earningsGraph.value = result
        }
        return true
    }

    private suspend fun loadPayoutAccount(force: Boolean): Boolean {
        payoutAccount.value = earningsRepository.getPayoutAccount(force)
        return true
    }

    private suspend fun loadStripeRequirement(force: Boolean): Boolean {
        stripeRequirement.value = earningsRepository.getStripeUpdateRequirement(sessionManager.getPendingCount(), force)
        return true
    }

    /**
     * Sets the selection, then persists it; for example the current year is stored as
     * "year:currentYear" and twelve months as "pastMonths:12".
     */
    private fun selectWindow(window: StatsPeriod) {
        windowSelection.value = window
        val value = when (window) {
            is StatsPeriod.ParticularYearPeriod -> {
                val currentYear = DateTime().year
                "year:" + if (currentYear == window.year) "currentYear" else window.year.toString()
            }
            is StatsPeriod.PastMonthsPeriod -> "pastMonths:" + window.numberOfMonths
            // All time. The ":0" part keeps every stored value in "type:value" form, which the
            // restore in init splits into two parts.
            else -> "allTime:0"
        }
        store.saveString("LAST_SEEN_WINDOW", value)
    }

    /**
     * Each fallback matches that mediator's own initial value, so a section that has not emitted
     * yet still has content.
     */
    private fun publishScreenState() {
        val actions = actionsState.value ?: mapper.footerSection()
        val upcoming = upcomingState.value ?: mapper.menuSection()
        val stripe = stripeState.value ?: NotificationBlock.None
        val chart = chartState.value ?: loadingChartState()
        val missed = missedState.value ?: MissedEarningsContent.NoMissedEarnings
        val isLoading = loading.value ?: false
        screenState.value = ScreenState(chart, missed, actions, stripe, upcoming, isLoading, SetFlagAndShowLambda(this))
    }

    /**
     * Used as the chart's initial value and as the fallback in publishScreenState, with
     * selectWindow wired to the options.
     */
    fun loadingChartState(): HeaderItem.LoadingHeaderItem {
        val options = windowOptions.value ?: listOf(defaultWindow)
        val window = windowSelection.value ?: defaultWindow
        return HeaderItem.LoadingHeaderItem(window, options) { selectWindow(it) }
    }

    /**
     * Reloads every source, unless one of them is still loading
     */
    @Suppress("UNCHECKED_CAST")
    fun refresh(force: Boolean) {
        // Skips while any source is Loading, which covers an earlier refresh still running and a
        // graph reload after a window switch.
        if (loadingSources.any { it.value is Loading<*> }) {
            return
        }
        // Marking every source Loading synchronously, with its previous data kept, makes the guard
        // above hold at once, before any coroutine runs.
        for (source in loadingSources) {
            (source as MutableLiveData<Resource<Any?>>).value = Loading(source.value?.data)
        }
        viewModelScope.launch {
            analyticsTracker.startLoading(force)
            // All five loads run concurrently in viewModelScope; finishLoading runs after every
            // one completes, and if any load throws, awaitAll rethrows and finishLoading is
            // skipped.
            val graph = async { loadEarningsGraph(force) }
            val future = async { loadFutureEarnings(force) }
            awaitAll(
                graph,
                async { loadUser(force) },
                async { loadPayoutAccount(force) },
                future,
                async { loadStripeRequirement(force) }
            )
            analyticsTracker.finishLoading()
        }
    }

    /** Links the Stripe account that the host authorised (the code and state Stripe returned). */
    fun connectStripeAccount(code: String, state: String) {
        // Runs the connect lambda in viewModelScope with this view model and the code and state
        // values.
        viewModelScope.launch { ConnectStripeAccountSuspendLambda(this@EarningsViewModel, code, state).invoke() }
    }

    /** The earnings badge: one while Stripe needs something from the host. */
    val badgeCount = stripeState.map { if (it is NotificationBlock.EarningsPageNotificationBlock) 1 else 0 }

    /**
     * Events posted through uiActions; cases with a payload are data classes, the rest data
     * objects.
     */
    sealed class UiAction {
        data class LaunchCustomChromeTab(val url: String) : UiAction()

        data object LaunchPayoutAccountScreen : UiAction()

        /**
         * Null for the available-now entry, the payout id for a scheduled payout.
         */
        data class OpenPendingTransactionsList(val transactionToHighlight: String?) : UiAction()

        data object OpenTaxInformation : UiAction()

        data object OpenTransactionsList : UiAction()

        data class ShowSuccessBanner(val message: String) : UiAction()
    }
}
