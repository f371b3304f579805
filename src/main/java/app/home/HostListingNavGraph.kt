package app.home

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.listings.ListingsTabs
import app.listings.TabbedViewModel
import com.gardarel.android.ui.home.MainActivity
import m1.l0_2

class HostListingNavGraph(
    private val activity: MainActivity,
    private val navController: l0_2,
    private val appRouteEntry: l0_2,
    private val accountTabIndex: Int,
    private val tabSelector: Function1<Int, Unit>,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraph: NavGraphBuilder) {
        // navController and appRouteEntry share type l0_2, so swapping them still compiles; keep
        // this order. The cast throws unless inboxViewModel holds a TabbedViewModel.
        navGraph.composable("host_listing_mgmt") {
            ListingsTabs(
                activity.inboxViewModel.value as TabbedViewModel,
                activity.appCoordinator,
                activity.logger,
                activity.tabCoordinator,
                navController,
                appRouteEntry,
                accountTabIndex,
                tabSelector,
            )
        }
    }
}
