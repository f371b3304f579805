/*
 * Applies a selected home tab to the activity. It records the tab as the current screen, sizes the
 * app bar and sets the toolbar title, refreshes the referral badge for the profile tab, and
 * switches between the route and tab containers.
 */
package app.home

import com.gardarel.android.ui.home.HomeDestination
import com.gardarel.android.ui.home.HomeTabItem
import com.gardarel.android.ui.home.MainActivity
import com.gardarel.js.R

class ScreenStateHandler(
    private val activity: MainActivity
) : Function1<HomeTabItem, Unit> {

    override fun invoke(screen: HomeTabItem) {
        activity.currentScreen = screen
        if (screen.visible) {
            val appBarLayout = activity.binding.appBarLayout
            val layoutParams = appBarLayout.layoutParams

            // Assigning the layout params back to the view makes it request a new layout with the
            // changed height.
            layoutParams.height = activity.getResources().getDimensionPixelSize(R.dimen.grid_32)
            appBarLayout.layoutParams = layoutParams
            val title = activity.getResources().getString(screen.titleRes)
            activity.binding.materialToolbar.title = title
        } else {
            val appBarLayout = activity.binding.appBarLayout
            val layoutParams = appBarLayout.layoutParams
            layoutParams.height = 0

            activity.binding.materialToolbar.title = ""
        }
        val mainViewModel = activity.homeViewModel
        if (screen.tabId == HomeTabItem.ProfileTab.instance.tabId) {
            mainViewModel.loadReferralBadge()
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so a route destination shows only the route
        // container and every other destination shows only the tab container.
        val isRouteDestination = screen.destination is HomeDestination.RouteDestination
        activity.binding.routeContainer.setVisibility(if (isRouteDestination) 0 else 8)
        activity.binding.tabContainer.setVisibility(if (isRouteDestination) 8 else 0)

    }

}
