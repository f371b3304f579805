package com.gardarel.profile.performancetab

import androidx.compose.foundation.pager.PagerState
import com.gardarel.profile.performancetab.PerformanceTabViewModel.PendingAction

// Scrolls the pager to the page of the pending item, if present, then clears the pending action.
suspend fun handlePendingAction(
    viewModel: PerformanceTabViewModel,
    pendingAction: PendingAction.ScrollToItem,
    pagerState: PagerState,
) {
    val items = viewModel.uiState.value?.items
    // If the item is no longer listed, the scroll is skipped.
    if (items != null && items.contains(pendingAction.item)) {
        // With duplicate items, this scrolls to the first match.
        pagerState.scrollToPage(items.indexOf(pendingAction.item))
    }
    // Runs after the scroll finishes, and also when nothing was scrolled.
    viewModel.actions.value = PendingAction.None
}
