/*
 * Builds a tabbed screen: a scrollable row of tab labels sits above a horizontal pager, and each
 * sub-tab filter in the view model's observed screen state picks one of four pages. The pager
 * state is shared by every part. Tab clicks scroll it, the tab row and the label weights read its
 * current page, and each change of that page goes back through the callback. A pending
 * SwitchToSubtab action is passed to subtabSwitchJob, which runs with the same pager state in a
 * scope remembered by the composition.
 */
package app.performance.tab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.analytics.Logger
import app.button.BadgeContent
import app.button.BadgeStyle
import app.di.viewmodel.TopHostPage
import app.di.viewmodel.TopHostViewModel
import app.host.onboarding.HostOnboardingViewModel
import app.host.onboarding.HostResourcesPage
import app.navigation4.Navigator
import app.navigation4.TabSelector
import app.navigation4.TabState.TabFilter.ChoiceFilter
import app.tabs.pagerTabIndicatorModifier
import app.ui.tabLabelFontWeight
import app.ui.theme.Typography
import app.theme.dividerColor
import app.theme.primaryContent
import earnings.EarningsPage
import earnings.EarningsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.rental.ui.ReviewPromptsViewModel
import app.rental.ui.ReviewsPage
import com.gardarel.js.R

@Composable
fun PerformanceTabContent(
    performanceTabViewModel: MainTabViewModel,
    topHostPageViewModel:
    TopHostViewModel,
    earningsPageViewModel: EarningsViewModel,
    hostResourcesViewModel: HostOnboardingViewModel,
    reviewsPageViewModel: ReviewPromptsViewModel,
    appCoordinator: Navigator,
    logger: Logger,
    tabCoordinator: TabSelector,
    hostResourcesPageLazyListState: LazyListState,
    topHostLazyListState: LazyListState,
    earningsPageLazyListState: LazyListState,
    reviewsPageLazyListState: LazyListState,
    initialPage: Int,
    setPerformanceTabActivePage: (Int) -> Unit
) {
    // Until the LiveData emits, this default state has no sub-tabs, no badges and an Idle action.
    // The pager therefore starts with zero pages and nothing is drawn below the divider.
    val currentScreenState by performanceTabViewModel.screenState.observeAsState(
        MainTabViewModel.ScreenState(emptyList(), emptyMap(), 0, MainTabViewModel.TabScreenAction.Idle)
    )
    // The page count is a lambda that the pager reads, so it follows the current subTabs size.
    // initialPage applies only when this state is first remembered.
    val pagerState: PagerState = rememberPagerState(initialPage = initialPage, pageCount = { currentScreenState.subTabs.size })

    // Keyed on the pager state, so the collection runs once for the life of that state.
    // snapshotFlow emits the starting page and then each new value of currentPage.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { currentPage ->
            setPerformanceTabActivePage(currentPage)
        }
    }

    // Coroutines launched in this scope are not cancelled when the LaunchedEffect below restarts.
    // They end only when this composable leaves the composition.
    val scope = rememberCoroutineScope()

    // Restarts only when pendingAction changes by equality, so an action equal to the previous one
    // does not run again. An Idle action passes through PageSelector without effect.
    LaunchedEffect(currentScreenState.pendingAction) {
        PageSelector(performanceTabViewModel, scope, pagerState)
    }

    Column {
        PageTabsWithTitle(currentScreenState.subTabs, currentScreenState.subtabBadges, pagerState, scope)
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.dividerColor,
            thickness = 1.dp
        )

        // The guard keeps subTabs[page] from being indexed while the list is empty. Filters other
        // than the four matched ones render a blank page.
        if (currentScreenState.subTabs.isNotEmpty()) HorizontalPager(state = pagerState) { page ->
            when (currentScreenState.subTabs[page]) {
                ChoiceFilter.AllListingsFilter.INSTANCE -> EarningsPage(earningsPageViewModel, appCoordinator, logger, tabCoordinator,
                    earningsPageLazyListState)
                ChoiceFilter.ActiveOnlyFilter.INSTANCE -> HostResourcesPage(hostResourcesViewModel, appCoordinator, logger, tabCoordinator,
                    hostResourcesPageLazyListState)
                ChoiceFilter.DraftFilter.INSTANCE -> TopHostPage(topHostPageViewModel, appCoordinator, logger, tabCoordinator,
                    topHostLazyListState)
                ChoiceFilter.ArchivedFilter.INSTANCE -> ReviewsPage(reviewsPageViewModel, appCoordinator, logger, tabCoordinator,
                    reviewsPageLazyListState)
                else -> {}
            }
        }
    }
}

@Composable
fun PageTabsWithTitle(
    channelTypes: List<ChoiceFilter>,
    badgeCounts: Map<ChoiceFilter, BadgeStyle>,
    pagerState: PagerState,
    scope: CoroutineScope
) {
    ScrollableTabRow(
        selectedTabIndex = pagerState.currentPage,
        containerColor = MaterialTheme.colorScheme.surface,
        edgePadding = 16.dp,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                modifier = pagerTabIndicatorModifier(pagerState, tabPositions),
                color = MaterialTheme.colorScheme.primaryContent
            )
        },
        divider = {}
    ) {
        // Tab labels move between the regular and the large label weight
        val regularWeight = Typography.labelRegular.fontWeight?.weight ?: 0
        // For example, a regular weight of 400 and a large weight of 600 give a delta of 200, and
        // a style with no font weight counts as 0. Both values are computed once per row and
        // passed to tabLabelFontWeight for every tab.
        val weightDelta = (Typography.labelLarge.fontWeight?.weight ?: 0) - (Typography.labelRegular.fontWeight?.weight ?: 0)
        channelTypes.forEachIndexed { index, channelType ->
            val channelTypeTitles = when (channelType) {
                // Any filter not matched by the first three branches, not only ArchivedFilter,
                // gets the reviews title.
                ChoiceFilter.AllListingsFilter.INSTANCE -> stringResource(R.string.title_earnings)
                ChoiceFilter.ActiveOnlyFilter.INSTANCE -> stringResource(R.string.resources)
                ChoiceFilter.DraftFilter.INSTANCE -> stringResource(R.string.top_host)
                else -> stringResource(R.string.reviews)
            }

            val selected = pagerState.currentPage == index
            val fontWeight = tabLabelFontWeight(pagerState, selected, index, regularWeight, weightDelta)

            Tab(
                selected = selected,
                onClick = {
                    scope.launch {
                        // The click only animates the pager. The selected flag and the reported
                        // active page then follow from pagerState.currentPage, not from the click
                        // itself.
                        pagerState.animateScrollToPage(index)
                    }
                },
                text = {
                    Row(
                        modifier = Modifier.padding(bottom = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A filter with no entry in the map gives null, which passes the None
                        // check below. BadgeContent is then still called, with BadgeStyle.None.
                        val badgeStyle = badgeCounts[channelType]
                        Text(
                            text = channelTypeTitles,
                            color = MaterialTheme.colorScheme.primaryContent,
                            style = Typography.labelLarge.copy(fontWeight = FontWeight(fontWeight)),
                        )

                        if (badgeStyle != BadgeStyle.None) {
                            BadgeContent(
                                badgeStyle ?: BadgeStyle.None,
                                modifier = Modifier.padding(start = 4.dp),
                                textStyle = Typography.labelSmall
                            )
                        }
                    }
                }
            )
        }
    }
}

/**
 * Reads pendingAction from the view model's current value rather than from the composed state. It
 * starts subtabSwitchJob only for a SwitchToSubtab action; any other action, or a null state, does
 * nothing.
 */
private fun PageSelector(
    viewModel: MainTabViewModel,
    coroutineScope: CoroutineScope,
    pagerState: PagerState
) {
    val selectedTab = viewModel.screenState.value?.pendingAction

    if (selectedTab is MainTabViewModel.TabScreenAction.SwitchToSubtab) {
        // The job runs in the scope passed in, so a later change of pendingAction that restarts
        // the effect does not cancel a switch already in progress.
        coroutineScope.launch {
            subtabSwitchJob(viewModel, selectedTab, pagerState)
        }
    }
}
