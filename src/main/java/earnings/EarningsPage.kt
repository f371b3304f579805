/*
 * Renders the earnings page from a single ScreenState that the view model publishes as LiveData,
 * and forwards the view model's one-off UI actions to an event handler while the page is composed.
 * A lazy list stacks the header with its time-window dropdown and chart, an optional notice card,
 * upcoming payouts, the missed-earnings card and the menu, all under a pull-to-refresh indicator.
 * Each block is a sealed type, and its variant decides whether it is drawn and how. User input
 * goes back to the view model only through callbacks carried in the state. The only local state is
 * the dropdown's visibility and the chart's selected column.
 */
package earnings

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.analytics.Logger
import app.navigation4.Navigator
import app.navigation4.TabSelector
import app.ui.theme.AppColorPalette
import androidx.compose.material.MaterialTheme
import app.ui.theme.Typography
import app.models.Money
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import com.patrykandpatrick.vico.core.entry.FloatEntry
import com.gardarel.js.R

/** The Performance tab's earnings page: the earnings graph's header, Stripe's notice, upcoming payouts, missed earnings and the menu. */
@Composable
fun EarningsPage(
    viewModel: EarningsViewModel,
    appCoordinator: Navigator,
    logger: Logger,
    tabCoordinator: TabSelector,
    lazyListState: LazyListState
) {
    // Stays null until the view model first emits, and nothing is drawn until then.
    val screenState: ScreenState? by viewModel.screenState.observeAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // The cast throws if there is no host activity or if the host is not a ComponentActivity.
    val activity = LocalActivity.current as ComponentActivity
    // The effect is keyed on the lifecycle owner, so the observer is registered once per owner and
    // removed when the page leaves composition or the owner changes, which keeps stale handlers
    // from receiving later actions.
    DisposableEffect(lifecycleOwner) {
        val observer = Observer(EarningsEventHandler(appCoordinator, context, activity))
        viewModel.uiActions.observe(lifecycleOwner, observer)
        onDispose { viewModel.uiActions.removeObserver(observer) }
    }
    screenState?.let { EarningsPageContent(it, lazyListState) }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EarningsPageContent(state: ScreenState, lazyListState: LazyListState) {
    // The indicator follows state.isRefreshing, and a pull calls state.onRefreshRequested; the
    // spinner only stops when a new state reports isRefreshing false.
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, state.onRefreshRequested)
    Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        LazyColumn(state = lazyListState, modifier = Modifier.fillMaxSize()) {
            item { HeaderItem(state.header) }
            val notification = state.notificationBlock
            // Only this variant adds a list item; any other notification variant leaves no gap in
            // the list.
            if (notification is NotificationBlock.EarningsPageNotificationBlock) {
                item { NotificationBlock(notification) }
            }
            val upcoming = state.upcomingPayoutsBlock
            // A null block or any other variant skips both the block's title and its payout rows.
            if (upcoming is PayoutsBlockState.EarningsPageUpcomingPayoutsBlock) {
                item { UpcomingPayoutsBlock(upcoming) }
                // Adds one lazy item per payout and passes true for every payout except the last;
                // with 3 payouts, indexes 0 and 1 get true and index 2 gets false.
                upcoming.payouts.forEachIndexed { index, payout ->
                    item { EarningsItemLambda(payout, index < upcoming.payouts.lastIndex)(this) }
                }
            }
            // Always added, because MissedEarningsCard itself draws nothing for variants other
            // than the card.
            item { MissedEarningsCard(state.missedEarningsItem) }
            item { MenuBlock(state.menuBlock) }
        }
        // Drawn after the list inside the Box, so it sits on top of the list at the top centre.
        PullRefreshIndicator(state.isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

@Composable
fun HeaderItem(header: HeaderItem) {
    // All three header variants carry the same dropdown fields, so the time-window picker stays
    // usable while loading or after an error.
    val (selected, options, onSelected) = when (header) {
        is HeaderItem.EarningsPageHeader -> Triple(header.selectedTimeWindow, header.timeWindowsDropdownOptions, header.onTimeWindowSelected)
        is HeaderItem.ErrorHeaderItem -> Triple(header.selectedTimeWindow, header.timeWindowsDropdownOptions, header.onTimeWindowSelected)
        is HeaderItem.LoadingHeaderItem -> Triple(header.selectedTimeWindow, header.timeWindowsDropdownOptions, header.onTimeWindowSelected)
    }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.total_earnings),
                color = AppColorPalette.textSecondary(MaterialTheme.colors),
                style = Typography.bodyLarge,
                modifier = Modifier.weight(1f)
            )
            TimeWindowDropDown(selected, options, ItemClickLambda(onSelected))
        }
        when (header) {
            is HeaderItem.EarningsPageHeader -> {
                val columns = header.chartGraphData?.visibleColumns
                // Keyed on columns, so a new data set clears the selection back to null and the
                // total is shown again.
                val (selectedIndex, setSelectedIndex) = remember(columns) { mutableStateOf<Int?>(null) }
                // A selected column shows its highlightAmount; getOrNull falls back to the total
                // when the index is out of range, e.g. index 5 with 3 columns.
                val shown = selectedIndex?.let { columns?.getOrNull(it)?.highlightAmount } ?: header.totalEarnings
                // The formatted string is the animation target, so the text animates only when the
                // shown value actually changes.
                AnimatedContent(targetState = shown.format(2), label = "total", content = EarningsComposables.animatedTextStyle)
                if (columns != null) {
                    // The chart model is built from graphEntries once per distinct columns list
                    // instead of on every recomposition.
                    val producer = remember(columns) { ChartEntryModelProducer(graphEntries(columns)) }
                    // The chart receives the setter so that touches on it can change the headline
                    // amount above.
                    drawEarningsChart(columns, producer, setSelectedIndex)
                }
            }
            is HeaderItem.ErrorHeaderItem -> {
                Text(header.message, color = AppColorPalette.text(MaterialTheme.colors), style = Typography.bodyLarge)
                TextButton(onClick = header.retryAction) { Text(stringResource(R.string.retry)) }
            }
            is HeaderItem.LoadingHeaderItem -> CircularProgressIndicator(modifier = Modifier.padding(8.dp).size(24.dp))
        }
    }
}

/** The graph's stacked series, one entry a column in dollars: paid out, pending, then missed. */
fun graphEntries(columns: List<EarningGraphColumn>): List<List<FloatEntry>> =
    listOf<(EarningGraphColumn) -> Money>({ it.paidOutAmount }, { it.pendingAmount }, { it.missedEarningsAmount }).map { amount ->
        columns.mapIndexed { x, column -> FloatEntry(x.toFloat(), amount(column).toDollars().toFloat()) }
    }

@Composable
fun TimeWindowDropDown(selected: StatsPeriod, options: List<StatsPeriod>, onSelected: (StatsPeriod) -> Unit) {
    // Remembered without a key, so the menu's open or closed state survives recomposition for as
    // long as this dropdown stays composed.
    val menuVisible = remember { mutableStateOf(false) }
    Box {
        // Tapping the label or the chevron opens the menu.
        Row(modifier = Modifier.clickable { menuVisible.value = true }, verticalAlignment = Alignment.CenterVertically) {
            Text(periodLabel(selected), color = AppColorPalette.text(MaterialTheme.colors), style = Typography.titleSmall)
            Icon(painterResource(R.drawable.ic_chevron_down_bold), contentDescription = null, modifier = Modifier.size(16.dp))
        }
        // Tapping outside the menu or pressing back closes it without changing the selection.
        DropdownMenu(expanded = menuVisible.value, onDismissRequest = { menuVisible.value = false }) {
            // One entry per option, in list order; each click handler is given the callback, the
            // option and the visibility state.
            options.forEach { option ->
                DropdownMenuItem(onClick = DismissMenuAction(onSelected, option, menuVisible)) {
                    DropdownItemContent(option, selected)
                }
            }
        }
    }
}

/**
 * The label's weight pushes the check icon to the row's end.
 */
@Composable
fun RowScope.PeriodOption(item: StatsPeriod, selected: StatsPeriod) {
    Text(periodLabel(item), style = Typography.bodyLarge, modifier = Modifier.weight(1f))
    // Uses equality, so the check appears on every option equal to the selected period.
    if (item == selected) {
        Icon(painterResource(R.drawable.ic_check), contentDescription = null, modifier = Modifier.size(16.dp))
    }
}

/**
 * PastMonthsPeriod picks the plural form by its month count and also fills it in, e.g. 6 gives the
 * plural form for six months. A ParticularYearPeriod shows its year, and any other period gets the
 * all-time label.
 */
@Composable
private fun periodLabel(period: StatsPeriod): String = when (period) {
    is StatsPeriod.PastMonthsPeriod -> pluralStringResource(R.plurals.past_x_months, period.numberOfMonths, period.numberOfMonths)
    is StatsPeriod.ParticularYearPeriod -> period.year.toString()
    else -> stringResource(R.string.all_time)
}

@Composable
fun NotificationBlock(block: NotificationBlock.EarningsPageNotificationBlock) {
    // Drawn as an inset card with 16dp padding both outside and inside.
    Card(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(block.title, color = AppColorPalette.text(MaterialTheme.colors), style = Typography.titleSmall)
            Text(block.body, color = AppColorPalette.textSecondary(MaterialTheme.colors), style = Typography.bodySmall)
            // The button is drawn only when action data is present, and it stays disabled while
            // loading even if it is otherwise enabled.
            block.actionButtonData?.let { button ->
                Button(onClick = button.onClick, enabled = button.isEnabled && !button.isLoading) { Text(button.text) }
            }
        }
    }
}

@Composable
fun UpcomingPayoutsBlock(payoutsBlockState: PayoutsBlockState.EarningsPageUpcomingPayoutsBlock) {
    // Has no bottom padding, so the payout rows added after it in the list follow closely.
    Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 16.dp)) {
        Text(payoutsBlockState.title, color = AppColorPalette.text(MaterialTheme.colors), style = Typography.titleLarge)
        // The subtitle and the attention note each add a line only when present.
        payoutsBlockState.subtitle?.let { Text(it, color = AppColorPalette.textSecondary(MaterialTheme.colors), style = Typography.bodySmall) }
        payoutsBlockState.attentionNote?.let { Text(it, color = AppColorPalette.accent(MaterialTheme.colors), style = Typography.bodySmall) }
    }
}

@Composable
fun PayoutRow(item: PayoutListItem, showDivider: Boolean) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // The loading variant is a single object matched by equality; the error variant shows its
        // message with a retry button.
        when (item) {
            PayoutListItem.LoadingEarningPageUpcomingPayoutItem -> CircularProgressIndicator(modifier = Modifier.padding(8.dp).size(24.dp))
            is PayoutListItem.ErrorEarningPageUpcomingPayoutItem -> {
                Text(item.message, style = Typography.bodyLarge)
                TextButton(onClick = item.retryAction) { Text(stringResource(R.string.retry)) }
            }
            is PayoutListItem.EarningsPageUpcomingPayoutEntry -> Row(
                modifier = Modifier.fillMaxWidth().clickable(onClick = item.clickAction).padding(vertical = 12.dp)
            ) {
                Text(item.text, color = AppColorPalette.text(MaterialTheme.colors), style = Typography.bodyLarge, modifier = Modifier.weight(1f))
                // The amount is formatted with two decimals, as the header total is.
                Text(item.amount.format(2), color = AppColorPalette.text(MaterialTheme.colors), style = Typography.titleSmall)
            }
        }
        // The caller decides whether a divider follows, so rows can be separated without one after
        // the last row.
        if (showDivider) Divider(color = AppColorPalette.divider(MaterialTheme.colors))
    }
}

@Composable
fun MissedEarningsCard(missedEarningsItem: MissedEarningsContent) {
    // Any other variant draws nothing, not even an empty card.
    if (missedEarningsItem is MissedEarningsContent.MissedEarningsCard) {
        Card(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            MissedEarningsDetails(missedEarningsItem)
        }
    }
}

@Composable
fun MissedEarningsDetails(missedEarningsItem: MissedEarningsContent) {
    // Returns early for any other variant, so it draws nothing when called directly with one.
    if (missedEarningsItem !is MissedEarningsContent.MissedEarningsCard) return
    Column(modifier = Modifier.padding(16.dp)) {
        Text(missedEarningsItem.headerText, color = AppColorPalette.text(MaterialTheme.colors), style = Typography.titleSmall)
        Text(missedEarningsItem.headerAmount.format(2), color = AppColorPalette.text(MaterialTheme.colors), style = Typography.headlineMedium)
        // One row per missed reservation in list order; an empty list leaves just the header and
        // the button.
        missedEarningsItem.missedReservations.forEach { MissedReservationRow(it) }
        val hide = missedEarningsItem.hideButtonData
        // The hide button is disabled while its action is loading, as well as when it is not
        // enabled.
        TextButton(onClick = hide.onClick, enabled = hide.isEnabled && !hide.isLoading) { Text(hide.text) }
    }
}

@Composable
fun MissedReservationRow(reservation: MissedReservation) {
    Column(modifier = Modifier.padding(vertical = 8.dp)) {
        // Title over subtitle, with the subtitle in the secondary text colour.
        Text(reservation.title, color = AppColorPalette.text(MaterialTheme.colors), style = Typography.bodyLarge)
        Text(reservation.subtitle, color = AppColorPalette.textSecondary(MaterialTheme.colors), style = Typography.bodySmall)
    }
}

@Composable
fun MenuBlock(menuBlock: EarningsPageMenuBlock) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        menuBlock.menuItems.forEachIndexed { index, item ->
            val click = item.clickAction
            // A row becomes clickable only when it has a click action, so rows without one give no
            // tap feedback.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .then(if (click != null) Modifier.clickable(onClick = click) else Modifier)
                    .padding(vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The optional icon precedes the title, and the padding sits inside its 20dp size.
                item.iconRes?.let { Icon(painterResource(it), contentDescription = null, modifier = Modifier.size(20.dp).padding(end = 4.dp)) }
                Text(item.title, color = AppColorPalette.text(MaterialTheme.colors), style = Typography.bodyLarge)
                // An accent dot after the title marks items that need attention.
                if (item.showAttentionDot) {
                    Box(modifier = Modifier.padding(start = 6.dp).size(8.dp).background(AppColorPalette.accent(MaterialTheme.colors), CircleShape))
                }
                // The weighted empty Box pushes the end content to the row's right edge.
                Box(modifier = Modifier.weight(1f))
                // The end content is text, an image, or nothing.
                when (val end = item.endContent) {
                    is EarningsContent.TextContent -> Text(end.text, color = AppColorPalette.textSecondary(MaterialTheme.colors), style = Typography.bodySmall)
                    is EarningsContent.IconContent -> Image(painterResource(end.iconRes), contentDescription = null, modifier = Modifier.size(16.dp))
                    EarningsContent.NoContent -> {}
                }
            }
            // Dividers go only between items, so n items get n − 1 dividers.
            if (index < menuBlock.menuItems.lastIndex) Divider(color = AppColorPalette.divider(MaterialTheme.colors))
        }
    }
}
