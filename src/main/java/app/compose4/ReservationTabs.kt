/*
 * Renders a tabbed reservations screen in which the tab row and the horizontal pager share one
 * PagerState, built from a TabbedViewModel's screen-state LiveData. ReservationTabsContent is the
 * entry point. Once the LiveData has a value, it creates the pager state, attaches a
 * UiEventHandler to each subtab ViewModel's events, reports page changes to its caller and reacts
 * to navigation requests from the ViewModel. It then hands rendering to ReservationTabState, which
 * picks an error, loading or tabbed layout. The three LazyListState arguments are passed down to
 * both the event handlers and the pager pages.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package app.compose4

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.analytics.Logger
import app.button.ErrorMessages.ErrorRetryView
import app.listing.divider
import app.listing.summaryCard
import app.listing.ui.ScreenBody
import app.listing.ui.ScreenState
import app.navigation4.Navigator
import app.navigation4.TabSelector
import app.navigation4.TabState
import app.compose3.HorizontalSpacer
import androidx.activity.compose.LocalActivity
import app.ui.tabLabelFontWeight as animatedTabFontWeight
import app.tabs.pagerTabIndicatorModifier as pagerTabIndicatorOffset
import app.theme.AppTextStyles as Typography
import app.theme.badgeColor
import app.theme.dividerColor
import app.theme.primaryContent
import com.gardarel.js.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Registers UI event observers on each reservation-tab ViewModel so that
 * events emitted by the tabs are forwarded to [UiEventHandler].
 */
@Composable
fun registerTabObservers(
    lifecycleOwner: LifecycleOwner,
    viewModel: TabbedViewModel,
    appCoordinator: Navigator,
    tabCoordinator: TabSelector,
    context: Context,
    activity: ComponentActivity,
    coroutineScope: CoroutineScope,
    pendingReservationsListState: LazyListState,
    currentReservationsListState: LazyListState,
    historicalReservationsListState: LazyListState
) {
    // Keyed on the lifecycle owner. Observers are attached when the effect enters composition.
    // When the owner changes, onDispose runs first with the old owner, so new handlers do not
    // stack on top of the old ones.
    DisposableEffect(lifecycleOwner) {
        // Each subtab gets its own handler. The coroutine scope and coordinators are shared, but
        // each handler gets that subtab's ViewModel and list state.
        viewModel.subtabs.forEach { tabViewModel ->
            val handler = UiEventHandler(
                appCoordinator,
                context,
                tabViewModel,
                coroutineScope,
                // Each tab's events move the list that the pager shows for that tab.
                when (tabViewModel) {
                    // The match compares against the parent's second and third subtabs. Any other
                    // subtab, including the first, falls back to the pending list.
                    viewModel.secondSubtab -> currentReservationsListState
                    viewModel.thirdSubtab -> historicalReservationsListState
                    else -> pendingReservationsListState
                },
                activity,
                tabCoordinator
            )
            // The Observer wraps the handler as its callback. Under LiveData rules, events are
            // delivered only while lifecycleOwner is at least started.
            tabViewModel.events.observe(lifecycleOwner, Observer(handler))
        }
        onDispose {
            // removeObservers drops every observer registered with this owner on each events
            // LiveData, not only the handlers added above.
            viewModel.subtabs.forEach { tabViewModel ->
                tabViewModel.events.removeObservers(lifecycleOwner)
            }
        }
    }
}

/**
 * Observes changes in the reservation screen state and handles navigation between tabs.
 *
 * When the screen state requests a switch to a subtab that is among the shown tabs,
 * the pager is moved to that tab.
 *
 * @param screenState The current state of the reservation screen which contains
 *                    the tabs and the requested subtab navigation.
 * @param navigationViewModel The ViewModel that holds the current screen state.
 * @param coroutineScope The coroutine scope used for launching the tab switch.
 * @param pagerState The state of the pager that is moved to the requested subtab.
 */
@Composable
fun observeReservationChanges(
    screenState: TabbedViewModel.ScreenState?,
    navigationViewModel: TabbedViewModel,
    coroutineScope: CoroutineScope,
    pagerState: PagerState
) {
    // Recomputed only when a new screenState instance arrives. Any non-tabbed state yields an
    // empty tab list.
    val currentScreenState by remember(screenState) {
        derivedStateOf {
            when (val currentState = screenState) {
                is TabbedViewModel.ScreenState.TabbedScreenState -> {
                    currentState.subtabStates.map { it.subtab }.toList()
                }
                else -> emptyList()
            }
        }
    }

    // A non-tabbed state maps to NoNavigation, which the effect below ignores.
    val subtabNavAction by remember(screenState) {
        derivedStateOf {
            when (val currentState = screenState) {
                is TabbedViewModel.ScreenState.TabbedScreenState -> {
                    currentState.pendingAction
                }
                else -> TabbedViewModel.SubtabNavigation.NoNavigation
            }
        }
    }

    // Restarts whenever the tab list or the pending action differs from the values of the previous
    // composition.
    LaunchedEffect(currentScreenState, subtabNavAction) {
        val navigation = subtabNavAction
        if (navigation is TabbedViewModel.SubtabNavigation.SwitchToSubtab) {
            // Reads the ViewModel's latest value rather than the captured screenState, so the
            // index is taken from the current tab list.
            val state = navigationViewModel.screenState.value
            if (state is TabbedViewModel.ScreenState.TabbedScreenState &&
                state.subtabStates.map { it.subtab }.contains(navigation.subtab)
            ) {
                val tabs = state.subtabStates.map { it.subtab }
                if (tabs.contains(navigation.subtab)) {
                    // Launched in the caller's scope instead of the effect's. Restarting the
                    // effect therefore does not cancel a scroll already in progress.
                    coroutineScope.launch {
                        // Example: with tabs [pending, active, history] and a request for history,
                        // indexOf returns 2 and the pager animates to the third page.
                        pagerState.animateScrollToPage(tabs.indexOf(navigation.subtab))
                        // Runs only after the animation finishes, so the request is marked handled
                        // once the pager shows the tab. If the scroll is cancelled, this call is
                        // skipped.
                        navigationViewModel.onSubtabNavigationHandled()
                    }
                }
            }
        }
    }
}

/**
 * Entry composable for the reservation tabs. initialPage sets the first page shown.
 * setReservationTabActivePage receives the pager's current page, starting with the first value and
 * again on every change.
 */
@Composable
fun ReservationTabsContent(
    viewModel: TabbedViewModel,
    appCoordinator: Navigator,
    logger: Logger,
    tabCoordinator: TabSelector,
    pendingReservationsListState: LazyListState,
    currentReservationsListState: LazyListState,
    historicalReservationsListState: LazyListState,
    initialPage: Int,
    setReservationTabActivePage: (Int) -> Unit
) {
    // Subtab UI
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // The cast throws if there is no host activity or it is not a ComponentActivity.
    val activity = LocalActivity.current as ComponentActivity
    val coroutineScope = rememberCoroutineScope()

    // observeAsState yields null until the LiveData holds a value, and nothing below is composed
    // while it is null.
    val tabsVisibility = viewModel.screenState.observeAsState()

    tabsVisibility.value?.let { screenState ->
        val pagerState = rememberPagerState(initialPage = initialPage) {
            when (screenState) {
                is TabbedViewModel.ScreenState.TabbedScreenState -> screenState.subtabStates.size
                else -> 0
            }
        }

        // Register UI event observers for each tab ViewModel
        registerTabObservers(
            lifecycleOwner = lifecycleOwner,
            viewModel = viewModel,
            appCoordinator = appCoordinator,
            tabCoordinator = tabCoordinator,
            context = context,
            activity = activity,
            coroutineScope = coroutineScope,
            pendingReservationsListState = pendingReservationsListState,
            currentReservationsListState = currentReservationsListState,
            historicalReservationsListState = historicalReservationsListState
        )

        // snapshotFlow emits the current page once at start and again each time it changes. The
        // caller's stored page therefore follows both swipes and tab taps.
        LaunchedEffect(pagerState, block = {
            snapshotFlow { pagerState.currentPage }
                .collect { it: Int ->
                    setReservationTabActivePage(it)
                }
        })
        // React to subtab navigation requests from the ViewModel
        observeReservationChanges(
            screenState = tabsVisibility.value,
            navigationViewModel = viewModel,
            coroutineScope = coroutineScope,
            pagerState = pagerState
        )
        ReservationTabState(
            pagerState = pagerState,
            screenState = screenState,
            coroutineScope = coroutineScope,
            pendingReservationsListState = pendingReservationsListState,
            currentReservationsListState = currentReservationsListState,
            historicalReservationsListState = historicalReservationsListState,
            logger = logger
        )
    }
}

/**
 * Chooses the layout for the state: an error view with a retry action, a placeholder of summary
 * cards while loading, the pager for a tabbed state, and nothing for any other state.
 */
@Composable
fun ReservationTabState(
    pagerState: PagerState,
    screenState: TabbedViewModel.ScreenState,
    coroutineScope: CoroutineScope,
    pendingReservationsListState: LazyListState,
    currentReservationsListState: LazyListState,
    historicalReservationsListState: LazyListState,
    logger: Logger
) {
    when (screenState) {
        is TabbedViewModel.ScreenState.ErrorScreenState -> {
            ErrorRetryView(
                screenState.error,
                {
                    // The retry lambda comes from the error state itself, so each error carries
                    // its own retry action.
                    screenState.retry.invoke()
                }
            )
        }

        TabbedViewModel.ScreenState.LoadingScreenState -> {
            // Placeholder layout filling the screen: two groups, each a divider followed by five
            // summary cards.
            Column(modifier = Modifier.fillMaxSize()) {
                divider()
                repeat(5) {
                    summaryCard()
                }
                divider()
                repeat(5) {
                    summaryCard()
                }
            }
        }
        is TabbedViewModel.ScreenState.TabbedScreenState -> {
            ReservationPager(
                pagerState = pagerState,
                tabState = screenState,
                coroutineScope = coroutineScope,
                pendingReservationsListState = pendingReservationsListState,
                currentReservationsListState = currentReservationsListState,
                historicalReservationsListState = historicalReservationsListState,
                logger = logger
            )
        }
        else -> {
            // No-op
        }
    }
}

/**
 * Scrollable tab row kept in step with the pager. Its selection and indicator read pagerState, and
 * a tap scrolls the pager rather than setting the selection directly.
 */
@Composable
fun TabRow(
    tabState: TabbedViewModel.ScreenState.TabbedScreenState,
    pagerState: PagerState,
    coroutineScope: CoroutineScope
) {
    ScrollableTabRow(
        selectedTabIndex = pagerState.currentPage, // Link Row to pager's current page
        containerColor = MaterialTheme.colorScheme.surface,
        edgePadding = 16.dp,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                modifier = pagerTabIndicatorOffset(pagerState, tabPositions),
                height = 3.dp,
                color = MaterialTheme.colorScheme.primaryContent
            )
        },
        divider = {},
        tabs = {
            // The label's font weight moves between these two weights while the pager scrolls
            val unselectedWeight = Typography.regular.fontWeight?.weight ?: 0
            val weightRange = (Typography.emphasized.fontWeight?.weight ?: 0) -
                (Typography.regular.fontWeight?.weight ?: 0)
            tabState.subtabStates.forEachIndexed { index, item ->
                val title = when (item.subtab) {
                    is TabState.TabFilter.ReservationFilter.ActiveReservationsFilter -> {
                        R.string.active
                    }
                    is TabState.TabFilter.ReservationFilter.HistoricalReservationsFilter -> {
                        R.string.history
                    }
                    else -> {
                        // Any filter that is neither active nor historical is labelled as pending.
                        R.string.pending
                    }
                }

                // Selection is by position, so the order of subtabStates must match the pager's
                // page order.
                val isSelected = pagerState.currentPage == index

                // Both weights default to 0 when the style has no font weight. Example: with a
                // regular weight of 400 and an emphasized weight of 700, weightRange is 300. The
                // helper gets the pager, this tab's index and its selection to choose a weight.
                val fontWeight = animatedTabFontWeight(pagerState, isSelected, index, unselectedWeight, weightRange)

                // The badge dot shows only when the subtab state is a LoadedScreenState with a
                // positive attention count. Other states, such as loading, show no dot.
                Tab(
                    selected = isSelected,
                    onClick = {
                        coroutineScope.launch {
                            // The tap only starts an animated scroll. isSelected updates once
                            // currentPage changes during that scroll.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    text = {
                        TabLabelWithBadge(
                            label = stringResource(id = title),
                            fontWeight = fontWeight,
                            showNotfication = item is ScreenState.LoadedScreenState
                                && item.attentionBubbleCount > 0
                        )
                    }
                )
            }
        }
    )
}

/**
 * Stacks the tab row, a padded 1dp divider and the pager. Page i renders tabState.subtabStates[i],
 * the same entry the tab row shows at index i.
 */
@Composable
fun ReservationPager(
    pagerState: PagerState,
    tabState: TabbedViewModel.ScreenState.TabbedScreenState,
    coroutineScope: CoroutineScope,
    pendingReservationsListState: LazyListState,
    currentReservationsListState: LazyListState,
    historicalReservationsListState: LazyListState,
    logger: Logger
) {
    Column {
        TabRow(
            tabState = tabState,
            pagerState = pagerState,
            coroutineScope = coroutineScope,
        )

        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.dividerColor,
            thickness = 1.dp
        )

        HorizontalPager(
            state = pagerState,
            pageContent = { page: Int ->
                val item = tabState.subtabStates[page]
                when (item.subtab) {
                    is TabState.TabFilter.ReservationFilter.PendingReservationsFilter -> {
                        // Each filter uses its own list state, held by the caller. Each tab's
                        // scroll position therefore survives the page leaving composition.
                        ScreenBody(
                            item,
                            pendingReservationsListState
                        )
                    }

                    is TabState.TabFilter.ReservationFilter.ActiveReservationsFilter -> {
                        // Active reservations use the list state named for current reservations.
                        ScreenBody(item, currentReservationsListState)
                    }

                    else ->  {
                        // Every filter other than pending and active, including historical, uses
                        // the historical list state.
                        ScreenBody(item, historicalReservationsListState)
                    }
                }
            }
        )
    }
}

/**
 * Tab label: the text uses the emphasized style with its weight replaced by fontWeight, followed
 * by an optional badge dot.
 */
@Composable
fun TabLabelWithBadge(
    label: String,
    fontWeight: Int,
    showNotfication: Boolean
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(bottom = 8.dp)
    ) {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.primaryContent,
            style = Typography.emphasized.copy(
                fontWeight = FontWeight(fontWeight)
            )
        )
        // The 4dp spacer and the 8dp circle in badgeColor are added only when showNotfication is
        // true, so labels without a badge take no extra width.
        if (showNotfication) {
            HorizontalSpacer(4.dp)
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.badgeColor)
            )
        }
    }
}
