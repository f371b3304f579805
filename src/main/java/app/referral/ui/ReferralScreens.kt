package app.referral.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.referral.model.BonusTrackerState
import app.referral.model.InvitationTrackerState
import app.referral.ui.ReferralScreenState
import app.referral.model.ReferralStats
import app.referral.model.ToolTipData
import app.ui.components.ErrorBanner
import app.ui.components.HorizontalSpacer
import app.ui.components.VerticalSpacer
import app.ui.theme.amountColor
import app.ui.theme.backgroundColor
import app.ui.theme.bodyColor
import app.ui.theme.bodyStyle
import app.ui.theme.headlineStyle
import app.ui.theme.highlightColor
import app.ui.theme.labelColor
import app.ui.theme.labelStyle
import app.ui.theme.neutralColor
import app.ui.theme.placeholderColor
import app.ui.theme.titleColor
import app.ui.theme.titleStyle
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.gardarel.js.R
import kotlinx.coroutines.launch

/**
 * Loaded referral totals in one rounded card. EarningsSnapshot copies this layout, so change both
 * together or the screen jumps in size when loading ends.
 */
@Composable
private fun EarningsSummary(stats: ReferralStats) {
    // The padding before clip acts as an outer margin around the card. The padding after
    // background insets the content inside the rounded surface.
    Column(
        modifier =
        Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            )
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colors.surface)
            .padding(16.dp),
    ) {
        Text(
            text = stringResource(R.string.snapshot),
            color = MaterialTheme.colors.bodyColor(),
            style = titleStyle,
        )
        VerticalSpacer(16.dp)

        // The earnings string is shown exactly as given, with no formatting here.
        StatItem(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.amountColor(),
            iconRes = R.drawable.ic_dollar_sign_square,
            label = stringResource(R.string.referral_bonus_earnings),
            value = stats.earnings,
        )
        VerticalSpacer(16.dp)

        // Two rows of two tiles each, in a fixed order: invitations first, then listings.
        InvitedStats(stats)
        VerticalSpacer(16.dp)
        ListingStats(stats)
    }
}

// Placeholder version of the earnings summary shown while loading.
@Composable
private fun EarningsSnapshot() {
    Column(
        modifier =
        Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            )
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colors.surface)
            .padding(16.dp),
    ) {
        Text(
            text = stringResource(R.string.snapshot),
            color = MaterialTheme.colors.bodyColor(),
            style = titleStyle,
        )
        VerticalSpacer(16.dp)

        // This modifier comes before StatItem's own clip and background, so the shimmer covers the
        // whole tile, not just its text.
        StatItem(
            modifier =
            Modifier
                .fillMaxWidth()
                .placeholder(
                    visible = true,
                    color = MaterialTheme.colors.placeholderColor(),
                    shape = RoundedCornerShape(12.dp),
                    highlight = PlaceholderHighlight.shimmer(MaterialTheme.colors.highlightColor()),
                ),
            color = MaterialTheme.colors.amountColor(),
            iconRes = R.drawable.ic_dollar_sign_square,
            label = stringResource(R.string.referral_bonus_earnings),
            value = "\$\$\$",
        )
        VerticalSpacer(16.dp)

        // Two skeleton rows stand in for InvitedStats and ListingStats, which keeps the card's
        // loading height close to its loaded height.
        StatsSnapshot()
        VerticalSpacer(16.dp)
        StatsSnapshot()
    }
}

/**
 * One rounded tile with icon, label and value stacked and centered. The caller's modifier is
 * applied first, so weights, heights and placeholders wrap the clipped background.
 */
@Composable
private fun StatItem(
    modifier: Modifier = Modifier,
    color: Color,
    iconRes: Int,
    label: String,
    value: String,
) {
    Column(
        modifier =
        modifier
            .clip(RoundedCornerShape(12.dp))
            .background(color)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The description is null because the label below already names the stat.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colors.titleColor(),
        )
        VerticalSpacer(4.dp)
        Text(
            text = label,
            color = MaterialTheme.colors.labelColor(),
            textAlign = TextAlign.Center,
            style = labelStyle,
        )
        VerticalSpacer(8.dp)
        Text(
            text = value,
            color = MaterialTheme.colors.titleColor(),
            textAlign = TextAlign.Center,
            style = headlineStyle,
        )
    }
}

@Composable
private fun InvitedStats(stats: ReferralStats) {
    // IntrinsicSize.Min with fillMaxHeight on both children makes the two tiles equal height, set
    // by the taller one, even when one label wraps to more lines.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min)
    ) {
        // Equal weights split the width left after the 16.dp spacer in half.
        StatItem(
            modifier = Modifier.weight(weight = 1f, fill = true).fillMaxHeight(),
            color = MaterialTheme.colors.neutralColor(),
            iconRes = R.drawable.ic_send,
            label = stringResource(R.string.invited),
            value = stats.invitedCount.toString(),
        )
        HorizontalSpacer(16.dp)
        StatItem(
            modifier = Modifier.weight(weight = 1f, fill = true).fillMaxHeight(),
            color = MaterialTheme.colors.neutralColor(),
            iconRes = R.drawable.ic_lightning,
            label = stringResource(R.string.created_account),
            value = stats.createdAccountCount.toString(),
        )
    }
}

@Composable
private fun ListingStats(stats: ReferralStats) {
    // Uses the same equal-height, equal-width arrangement as InvitedStats.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min)
    ) {
        StatItem(
            modifier = Modifier.weight(weight = 1f, fill = true).fillMaxHeight(),
            color = MaterialTheme.colors.neutralColor(),
            iconRes = R.drawable.ic_home,
            label = stringResource(R.string.published_a_listing),
            value = stats.publishedListingCount.toString(),
        )
        HorizontalSpacer(16.dp)
        StatItem(
            modifier = Modifier.weight(weight = 1f, fill = true).fillMaxHeight(),
            color = MaterialTheme.colors.neutralColor(),
            iconRes = R.drawable.ic_ribbon_check,
            label = stringResource(R.string.received_reservation),
            value = stats.receivedReservationCount.toString(),
        )
    }
}

// Placeholder row of two stat items shown while loading.
@Composable
private fun StatsSnapshot() {
    // Mirrors the shape of InvitedStats and ListingStats, so skeleton rows are as tall as loaded
    // ones.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
    ) {
        StatItem(
            modifier =
            Modifier
                .weight(weight = 1f, fill = true)
                .fillMaxHeight()
                .placeholder(
                    visible = true,
                    color = MaterialTheme.colors.placeholderColor(),
                    shape = RoundedCornerShape(12.dp),
                    highlight = PlaceholderHighlight.shimmer(MaterialTheme.colors.highlightColor()),
                ),
            color = MaterialTheme.colors.neutralColor(),
            iconRes = R.drawable.ic_send,
            label = stringResource(R.string.invited),
            value = "\$\$\$",
        )
        HorizontalSpacer(16.dp)
        StatItem(
            modifier =
            Modifier
                .weight(weight = 1f, fill = true)
                .fillMaxHeight()
                .placeholder(
                    visible = true,
                    color = MaterialTheme.colors.placeholderColor(),
                    shape = RoundedCornerShape(12.dp),
                    highlight = PlaceholderHighlight.shimmer(MaterialTheme.colors.highlightColor()),
                ),
            color = MaterialTheme.colors.neutralColor(),
            iconRes = R.drawable.ic_lightning,
            label = stringResource(R.string.created_account),
            value = "\$\$\$",
        )
    }
}

/**
 * The scrollable Column also produces the nested scroll events that pullRefresh in ReferralScreen
 * reacts to.
 */
@Composable
fun ReferralTabContent(state: ReferralScreenState.ReferralScreenStateContent) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
    ) {
        VerticalSpacer(8.dp)
        // Cards stack in a fixed order: earnings, then the tracker pager.
        EarningsSummary(state.stats)
        ReferralPager(state.bonusTracker, state.invitationTracker)
        VerticalSpacer(16.dp)
    }
}

@Composable
fun ReferralScreenScaffold(screenState: ReferralScreenState, onBackPressed: () -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = MaterialTheme.colors.background,
            )
        },
        content = { paddingValues ->
            Column(
                modifier =
                Modifier
                    .background(MaterialTheme.colors.background)
                    .padding(paddingValues)
                    .padding(horizontal = dimensionResource(R.dimen.activity_horizontal_padding)),
            ) {
                ReferralScreen(screenState)
            }
        },
    )
}

@Composable
fun ToolTipContent(
    toolTipData: ToolTipData,
    onClose: () -> Unit,
) {
    Column(
        modifier =
        Modifier
            .background(
                MaterialTheme.colors.surface,
            )
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the title all remaining width, which keeps the close button at the
            // end of the row.
            Text(
                text = toolTipData.title,
                modifier =
                Modifier
                    .weight(
                        weight = 1f,
                        fill = true,
                    ),
                color = MaterialTheme.colors.titleColor(),
                style = labelStyle,
            )
            IconButton(
                onClick = onClose,
                content = { Icon(imageVector = Icons.Default.Close, contentDescription = null) },
            )
        }

        Text(
            text = toolTipData.description,
            color = MaterialTheme.colors.bodyColor(),
            style = bodyStyle,
        )
    }
}

// Skeleton of the content screen shown while loading.
@Composable
private fun ReferralLoading() {
    // The skeleton shows only the snapshot card. The pager appears once content arrives.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
    ) {
        VerticalSpacer(8.dp)
        EarningsSnapshot()
        VerticalSpacer(16.dp)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ReferralScreen(state: ReferralScreenState) {
    // isRefreshing and onRefresh are read from the base state, so the same refresh state serves
    // every branch below.
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, state.onRefresh)
    Box(
        modifier = Modifier.pullRefresh(pullRefreshState),
    ) {
        // A state not matched below draws only the refresh indicator.
        when (state) {
            is ReferralScreenState.ReferralScreenStateError -> {
                ErrorBanner(
                    errorTitle = state.title,
                    errorMessage = state.message,
                )
            }

            is ReferralScreenState.ReferralScreenStateLoading -> {
                ReferralLoading()
            }

            is ReferralScreenState.ReferralScreenStateContent -> {
                ReferralTabContent(state)
            }

            else -> {}
        }
        // Placed after the content so the Box draws it on top, centered at the top edge.
        PullRefreshIndicator(
            refreshing = state.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ReferralPager(
    bonusTracker: BonusTrackerState,
    invitationTracker: InvitationTrackerState,
) {
    Column(
        modifier =
        Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colors.surface),
    ) {
        VerticalSpacer(16.dp)
        // PageCountProvider gives 2 pages. Page 0 is the bonus tracker and any other index is the
        // invitation tracker, matching the tab order in ReferralTabs.
        val pagerState = rememberPagerState(pageCount = PageCountProvider)
        ReferralTabs(pagerState)
        // animateContentSize smooths the height change when pages of different height come into
        // view. Top alignment keeps a shorter page pinned to the top.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.animateContentSize(),
            verticalAlignment = Alignment.Top,
        ) { page ->
            when (page) {
                0 -> ReferralRewardsContent(bonusTracker)
                else -> ReferralMilestones(invitationTracker)
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ReferralTabs(pagerState: PagerState) {
    // The order must match the pager branches: index 0 is the bonus tracker.
    val tabs =
        listOf(
            stringResource(R.string.bonus_tracker),
            stringResource(R.string.invitation_tracker),
        )
    // Reading currentPage keeps the selected tab in step with swipes as well as taps.
    val selectedTabIndex = pagerState.currentPage
    // onClick cannot suspend, so the page scroll is launched in a scope tied to this composition.
    val scope = rememberCoroutineScope()

    // divider = {} removes the default line under the tabs. The indicator follows the pager
    // offset, so it slides during a swipe instead of jumping on page change.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
            ),
        backgroundColor = MaterialTheme.colors.backgroundColor(),
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                color = MaterialTheme.colors.highlightColor(),
            )
        },
        divider = {},
        tabs = {
            // Add tabs for each page.
            tabs.forEachIndexed { index, title ->
                val selected = selectedTabIndex == index
                // The tab's index is its page number, so a tap scrolls to the matching page.
                Tab(
                    selected = selected,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                    text = {
                        Text(
                            text = title,
                            color = if (selected) MaterialTheme.colors.titleColor() else MaterialTheme.colors.bodyColor(),
                        )
                    },
                )
            }
        },
    )
}
