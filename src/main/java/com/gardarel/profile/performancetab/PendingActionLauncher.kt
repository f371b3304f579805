/*
 * Reads the pending action from the view model's UI state and, only for ScrollToItem, launches a
 * coroutine that handles it.
 */
package com.gardarel.profile.performancetab

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun launchPendingAction(
    viewModel: PerformanceTabViewModel,
    coroutineScope: CoroutineScope,
    pagerState: PagerState
) {
    // The action is captured here, so the launched coroutine handles this instance; a null state
    // or any other action does nothing.
    when (val action = viewModel.uiState.value?.pendingAction) {
        is PerformanceTabViewModel.PendingAction.ScrollToItem ->
            coroutineScope.launch { handlePendingAction(viewModel, action, pagerState) }
        else -> Unit
    }
}
