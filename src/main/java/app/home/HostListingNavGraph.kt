/*
 * Adds the host_listing_mgmt destination to a navigation graph, with the listings tabs screen as
 * its content. The screen gets the activity's listings view model, coordinators and logger, plus
 * two list scroll states, an account tab index and a tab-selection callback. As a Function1 over
 * NavGraphBuilder, it can be passed wherever a graph builder block is expected.
 */
package app.home

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.listings.ListingsTabs
import app.listings.TabbedViewModel
import com.gardarel.android.ui.home.MainActivity
import androidx.compose.foundation.lazy.LazyListState

class HostListingNavGraph(
    private val activity: MainActivity,
    private val navController: LazyListState,
    private val appRouteEntry: LazyListState,
    private val accountTabIndex: Int,
    private val tabSelector: Function1<Int, Unit>,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraph: NavGraphBuilder) {
        // navController and appRouteEntry share type LazyListState, so swapping them still
        // compiles; keep this order.
        navGraph.composable("host_listing_mgmt") {
            ListingsTabs(
                activity.listingsTabViewModel,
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
