/*
 * Reacts to a tab selection from the tab coordinator by moving the bottom navigation to the
 * matching section. For a filter tab it also posts a switch-to-subtab request to the view model
 * that owns that tab.
 */
package app.home

import app.listings.TabbedViewModel
import app.navigation4.TabState
import app.performance.tab.MainTabViewModel
import com.gardarel.android.ui.home.MainActivity
import com.gardarel.android.ui.home.toHomeSection

class TabSelectedHandler(
    private val activity: MainActivity
) : Function1<TabState, Unit> {

    override fun invoke(tab: TabState) {
        // Runs only while the coordinator's selectionMade flag is set and clears the flag at the
        // end, so a selection is applied once even if the same tab state arrives again.
        if (activity.tabCoordinator.selectionMade) {
                activity.navView.selectedItemId = tab.toHomeSection().tabId
                if (tab is TabState.TabFilter) {
                    if (tab is TabState.TabFilter.ListingFilter) {
                        activity.listingsTabViewModel.pendingAction.value =
                            TabbedViewModel.PendingAction.SwitchToSubtab(tab)
                    } else if (tab is TabState.TabFilter.ChoiceFilter) {
                        activity.homeTabViewModel.pendingAction.value =
                            MainTabViewModel.TabScreenAction.SwitchToSubtab(tab)
                    } else if (tab is TabState.TabFilter.ReservationFilter) {
                        activity.reservationsTabViewModel.navigation.value =
                            app.compose4.TabbedViewModel.SubtabNavigation.SwitchToSubtab(tab)
                    }
                }
                activity.tabCoordinator.selectionMade = false
            }

    }

}
