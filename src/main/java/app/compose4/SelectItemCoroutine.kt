/*
 * Animates the pager to the position of the requested subtab in items, then sets the view model's
 * navigation back to NoNavigation.
 */
package app.compose4

import app.navigation4.TabState
import app.ui.layout.PagerState

suspend fun SelectItemCoroutine(
    items: List<TabState.TabFilter.ReservationFilter>,
    event: TabbedViewModel.SubtabNavigation,
    listState: PagerState,
    viewModel: TabbedViewModel,
) {
    // Precondition: event must be SwitchToSubtab, or this cast throws.
    val subtab = (event as TabbedViewModel.SubtabNavigation.SwitchToSubtab).subtab
    val index = items.indexOf(subtab)
    PagerState.animateScrollToPage(listState, index)
    viewModel.navigation.value = TabbedViewModel.SubtabNavigation.NoNavigation
}
