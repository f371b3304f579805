/*
 * Renders a reservation management tab as a pager of subtabs driven by the ViewModel's LiveData UI
 * state, showing an error view, shimmer placeholders or the loaded subtabs.
 * ReservationMgmtTabLayout reads that state, builds a pager whose page count follows the loaded
 * subtab list, and reports each page change back through setReservationTabActivePage so the caller
 * can supply it again as the initial page. While the tab is composed, ReservationMgmtTabContent
 * observes the ViewModel's pending-action channel and each subtab helper's events. It forwards
 * actions to the navigator and scrolls the matching list to a location header or to the top.
 * ObservePendingTabSwitch turns a ShowSubtab pending action into an animated page change, then
 * resets the action to NoAction.
 */
package com.gardarel.listings.reservationmgmttab

import actions.ReservationActionHandler
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import badge.TabBadge
import com.gardarel.appresources.material3.components.ErrorView
import com.gardarel.appresources.material3.components.TabBadgeItem
import com.gardarel.appresources.material3.helpers.LocalActivity
import com.gardarel.listings.listingmgmttab.variationsubtab.ShimmerItemPlaceholder
import com.gardarel.listings.listingmgmttab.variationsubtab.ShimmerPlaceholders
import com.gardarel.listings.reservationmgmttab.ReservationMgmtTabViewModel.PendingAction
import com.gardarel.listings.reservationmgmttab.ReservationMgmtTabViewModel.ReservationMgmtUiState
import com.gardarel.listings.reservationmgmttab.subtab.booking.BookingSubtabHelper
import com.gardarel.listings.reservationmgmttab.subtab.booking.BookingSubtabItem
import com.gardarel.listings.reservationmgmttab.subtab.reservation.ReservationSubtabHelper
import com.gardarel.listings.reservationmgmttab.subtab.reservation.ReservationSubtabItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.BottomNavTab.ReservationMgmt.SubtabType
import navigation.ReservationMgmtNavigator
import navigation.TabCoordinator
import theme.dividerColor

@Composable
private fun ReservationMgmtTabContent(
    lifecycleOwner: LifecycleOwner,
    viewModel: ReservationMgmtTabViewModel,
    navigator: ReservationMgmtNavigator?,
    tabCoordinator: TabCoordinator?,
    context: Context,
    activity: ComponentActivity,
    coroutineScope: CoroutineScope,
    pendingReservationListState: LazyListState,
    currentBookingListState: LazyListState,
    historicalBookingListState: LazyListState,
) {
    // Keyed on the lifecycle owner, so the observers are registered once per owner and registered
    // again if the owner changes; LiveData only delivers to them while that owner is at least
    // started.
    DisposableEffect(key1 = lifecycleOwner) {
        // Each event goes to the navigator together with the context, activity and coordinator;
        // with a null navigator the event is dropped.
        viewModel.pendingActionChannel.observe(lifecycleOwner) { event ->
            navigator?.handle(event, context, activity, tabCoordinator)
        }
        // A reservation helper scrolls the historical list when its subtab is HISTORICAL and the
        // current list for any other subtab.
        viewModel.subtabHelpers.forEach { helper ->
            observeReservationSubtabScreenEvent(
                helper,
                lifecycleOwner,
                coroutineScope,
                if (helper.subtab == SubtabType.HISTORICAL) historicalBookingListState else currentBookingListState,
            )
        }
        // Every booking helper is wired to the same list, the pending reservations list.
        viewModel.bookingSubtabHelpers.forEach { helper ->
            observeBookingSubtabScreenEvent(helper, lifecycleOwner, coroutineScope, pendingReservationListState)
        }

        onDispose {
            // The ViewModel can outlive this composable, so drop the observers registered with its lifecycle owner.
            TabObserverDisposable(viewModel, lifecycleOwner).dispose()
        }
    }
}

@Composable
private fun ObservePendingTabSwitch(
    uiState: ReservationMgmtUiState?,
    viewModel: ReservationMgmtTabViewModel,
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
) {
    // Both derived values are re-created whenever uiState changes; any state other than Loaded
    // yields an empty list and a null action.
    val subtabs by remember(uiState) {
        derivedStateOf { (uiState as? ReservationMgmtUiState.Loaded)?.subtabs ?: emptyList() }
    }
    val pendingAction by remember(uiState) {
        derivedStateOf { (uiState as? ReservationMgmtUiState.Loaded)?.pendingAction }
    }
    // Restarts whenever the subtab list or the pending action changes, and reads
    // viewModel.uiState.value again so the check uses the latest state rather than the captured
    // one.
    LaunchedEffect(subtabs, pendingAction) {
        val action = pendingAction
        if (action is PendingAction.ShowSubtab) {
            val state = viewModel.uiState.value
            // A ShowSubtab naming a subtab that is not listed is left in place, and the effect
            // runs again when the subtab list changes.
            if (state is ReservationMgmtUiState.Loaded && state.subtabs.contains(action.subtab)) {
                handlePendingAction(state.subtabs, action, coroutineScope, pagerState, viewModel)
            }
        }
    }
}

/**
 * Example: with subtabs [CURRENT, HISTORICAL, PENDING] and ShowSubtab(PENDING), indexOf gives 2,
 * so the pager animates to page 2. The action is reset to NoAction only after the animation
 * returns, so a cancelled scroll leaves it pending.
 */
private fun handlePendingAction(
    subtabs: List<SubtabType>,
    pendingAction: PendingAction,
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    viewModel: ReservationMgmtTabViewModel,
) {
    // The membership check matters because indexOf returns -1 for a subtab that is not in the
    // list.
    if (pendingAction is PendingAction.ShowSubtab && subtabs.contains(pendingAction.subtab)) {
        coroutineScope.launch {
            pagerState.animateScrollToPage(subtabs.indexOf(pendingAction.subtab))
            viewModel.pendingAction.value = PendingAction.NoAction
        }
    }
}

@Composable
fun ReservationMgmtTabLayout(
    viewModel: ReservationMgmtTabViewModel,
    navigator: ReservationMgmtNavigator?,
    reservationActionHandler: ReservationActionHandler?,
    tabCoordinator: TabCoordinator?,
    pendingReservationsListState: LazyListState,
    currentReservationsListState: LazyListState,
    historicalReservationsListState: LazyListState,
    reservationTabActivePage: Int,
    setReservationTabActivePage: (Int) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // Unchecked cast: it throws if the provided activity is not a ComponentActivity.
    val activity = LocalActivity.current as ComponentActivity
    val coroutineScope = rememberCoroutineScope()
    // observeAsState starts as null until the LiveData has a value, and nothing below is composed
    // while it is null.
    val uiState by viewModel.uiState.observeAsState()

    // The initial page is the caller's saved value, and the page count is read from the loaded
    // subtab list, falling back to 0 pages for Loading or Error.
    uiState?.let { state ->
        val pagerState = rememberPagerState(
            initialPage = reservationTabActivePage,
            pageCount = { (state as? ReservationMgmtUiState.Loaded)?.subtabs?.size ?: 0 },
        )

        ReservationMgmtTabContent(
            lifecycleOwner = lifecycleOwner,
            viewModel = viewModel,
            navigator = navigator,
            tabCoordinator = tabCoordinator,
            context = context,
            activity = activity,
            coroutineScope = coroutineScope,
            pendingReservationListState = pendingReservationsListState,
            currentBookingListState = currentReservationsListState,
            historicalBookingListState = historicalReservationsListState,
        )

        // Sends every change of currentPage back to the caller; it is keyed on pagerState, so one
        // collector runs per pager.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.collect { page ->
                setReservationTabActivePage(page)
            }
        }

        ObservePendingTabSwitch(
            uiState = uiState,
            viewModel = viewModel,
            coroutineScope = coroutineScope,
            pagerState = pagerState,
        )

        ReservationSubtabContent(
            pagerState = pagerState,
            uiState = state,
            coroutineScope = coroutineScope,
            pendingReservationListState = pendingReservationsListState,
            currentBookingListState = currentReservationsListState,
            historicalBookingListState = historicalReservationsListState,
            reservationActionHandler = reservationActionHandler,
        )
    }
}

@Composable
private fun ReservationSubtabContent(
    pagerState: PagerState,
    uiState: ReservationMgmtUiState,
    coroutineScope: CoroutineScope,
    pendingReservationListState: LazyListState,
    currentBookingListState: LazyListState,
    historicalBookingListState: LazyListState,
    reservationActionHandler: ReservationActionHandler?,
) {
    when (uiState) {
        is ReservationMgmtUiState.Error -> {
            // Retry is passed as a lambda that calls the state's own onRetry.
            ErrorView(uiState.message, { uiState.onRetry() })
        }
        ReservationMgmtUiState.Loading -> {
            // While loading, two groups of one header placeholder and five item placeholders stand
            // in for the lists.
            Column(modifier = Modifier.fillMaxSize()) {
                ShimmerPlaceholders()
                repeat(5) {
                    ShimmerItemPlaceholder()
                }
                ShimmerPlaceholders()
                repeat(5) {
                    ShimmerItemPlaceholder()
                }
            }
        }
        is ReservationMgmtUiState.Loaded -> {
            SubtabPager(
                pagerState = pagerState,
                uiState = uiState,
                pendingReservationListState = pendingReservationListState,
                currentBookingListState = currentBookingListState,
                historicalBookingListState = historicalBookingListState,
                reservationActionHandler = reservationActionHandler,
            )
        }
    }
}

@Composable
private fun SubtabRow(
    uiState: ReservationMgmtUiState.Loaded,
    pagerState: PagerState,
) {
    // Builds one tab item per subtab, in the same order as the subtab list that sets the pager's
    // page count, so tab index and page index line up.
    val items = uiState.subtabs.map { tabType ->
        val titleRes = when (tabType) {
            SubtabType.CURRENT -> 2132082820
            SubtabType.HISTORICAL -> 2132083660
            SubtabType.PENDING -> 2132084546
        }
        // itemCount is null when no item exists for the subtab, 0 while the item is not Loaded,
        // and the loaded count otherwise. CURRENT and HISTORICAL read reservation items, and
        // PENDING reads booking items.
        val itemCount: Int? = when (tabType) {
            SubtabType.CURRENT -> uiState.reservationSubtabItems
                .firstOrNull { it.subtab == tabType }
                ?.let { item -> if (item is ReservationSubtabItem.Loaded) item.count else 0 }
            SubtabType.HISTORICAL -> uiState.reservationSubtabItems
                .firstOrNull { it.subtab == tabType }
                ?.let { item -> if (item is ReservationSubtabItem.Loaded) item.count else 0 }
            SubtabType.PENDING -> uiState.bookingSubtabItems
                .firstOrNull { it.subtab == tabType }
                ?.let { item -> if (item is BookingSubtabItem.Loaded) item.count else 0 }
        }
        // A subtab with items only gets a single badge, not its item count.
        val badge = if (itemCount != null && itemCount > 0) TabBadge.Count(1) else TabBadge.None
        TabBadgeItem(stringResource(titleRes), badge)
    }
    com.gardarel.appresources.material3.components.TabRow(
        pagerState,
        items,
        Color.Transparent,
    )
}

@Composable
private fun SubtabPager(
    pagerState: PagerState,
    uiState: ReservationMgmtUiState.Loaded,
    pendingReservationListState: LazyListState,
    currentBookingListState: LazyListState,
    historicalBookingListState: LazyListState,
    reservationActionHandler: ReservationActionHandler?,
) {
    Column {
        SubtabRow(
            uiState = uiState,
            pagerState = pagerState,
        )
        Divider(
            modifier = Modifier.padding(horizontal = 16.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.dividerColor,
        )
        // Each page index is handed to ReservationSubtabPage with all three list states, which are
        // hoisted by the caller, so a list keeps its scroll position when the user pages away and
        // back.
        HorizontalPager(state = pagerState) { page ->
            ReservationSubtabPage(
                uiState = uiState,
                page = page,
                pendingReservationListState = pendingReservationListState,
                currentBookingListState = currentBookingListState,
                historicalBookingListState = historicalBookingListState,
            )
        }
    }
}

/**
 * Offset 0 puts the header item flush with the top of the viewport. The jump is immediate rather
 * than animated and runs in the layout's remembered coroutine scope, which is cancelled when the
 * layout leaves composition.
 */
private fun jumpToBookingTabLocationHeader(
    coroutineScope: CoroutineScope,
    lazyListState: LazyListState,
    indexOfLocationHeader: Int,
) {
    coroutineScope.launch {
        lazyListState.scrollToItem(indexOfLocationHeader, 0)
    }
}

/**
 * The same immediate jump as the booking variant, used for the current and historical reservation
 * lists.
 */
private fun jumpToReservationTabLocationHeader(
    coroutineScope: CoroutineScope,
    lazyListState: LazyListState,
    indexOfLocationHeader: Int,
) {
    coroutineScope.launch {
        lazyListState.scrollToItem(indexOfLocationHeader, 0)
    }
}

private fun observeBookingSubtabScreenEvent(
    bookingSubtabHelper: BookingSubtabHelper,
    lifecycleOwner: LifecycleOwner,
    coroutineScope: CoroutineScope,
    lazyListState: LazyListState,
) {
    // Each event either jumps to its location header index or, when that index is null, resets the
    // list to its first item.
    bookingSubtabHelper.screenEvent.observe(lifecycleOwner) { event ->
        val indexOfLocationHeader = event.indexOfLocationHeader
        if (indexOfLocationHeader != null) {
            jumpToBookingTabLocationHeader(coroutineScope, lazyListState, indexOfLocationHeader)
        } else {
            // Scroll back to the top of the list.
            coroutineScope.launch {
                lazyListState.scrollToItem(0, 0)
            }
        }
    }
}

private fun observeReservationSubtabScreenEvent(
    reservationSubtabHelper: ReservationSubtabHelper,
    lifecycleOwner: LifecycleOwner,
    coroutineScope: CoroutineScope,
    lazyListState: LazyListState,
) {
    // screenState is handled like the booking events: a header index scrolls to that item, and a
    // null index scrolls to the top.
    reservationSubtabHelper.screenState.observe(lifecycleOwner) { event ->
        val indexOfLocationHeader = event.indexOfLocationHeader
        if (indexOfLocationHeader != null) {
            jumpToReservationTabLocationHeader(coroutineScope, lazyListState, indexOfLocationHeader)
        } else {
            // Scroll back to the top of the list.
            coroutineScope.launch {
                lazyListState.scrollToItem(0, 0)
            }
        }
    }
}
