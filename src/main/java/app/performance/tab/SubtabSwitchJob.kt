/*
 * Carries out a queued subtab switch. It animates the pager to the subtab's index only if that
 * subtab is listed, then always resets pendingAction to Idle.
 */
package app.performance.tab

import androidx.compose.foundation.pager.PagerState

internal suspend fun subtabSwitchJob(
    viewModel: MainTabViewModel,
    action: MainTabViewModel.TabScreenAction.SwitchToSubtab,
    tabController: PagerState
) {
    when {
        viewModel.screenState.value?.subTabs?.contains(action.subtab) == true -> {
            val subtabIndex = viewModel.screenState.value!!.subTabs.indexOf(action.subtab)
            tabController.animateScrollToPage(subtabIndex)
        }
    }
    viewModel.pendingAction.value = MainTabViewModel.TabScreenAction.Idle
}
