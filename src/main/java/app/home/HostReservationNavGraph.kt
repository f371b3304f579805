/*
 * Adds the host_reservation_mgmt destination to a navigation graph, with the reservation tabs
 * screen as its content. The screen gets the activity's reservations view model, coordinators and
 * logger, plus three list scroll states, an account tab index and a tab-selection callback. Every
 * argument is passed through without change.
 */
package app.home

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.compose4.ReservationTabsContent
import com.gardarel.android.ui.home.MainActivity
import androidx.compose.foundation.lazy.LazyListState

class HostReservationNavGraph(
    private val activity: MainActivity,
    private val navController: LazyListState,
    private val appRouteEntry: LazyListState,
    private val outerRouteEntry: LazyListState,
    private val accountTabIndex: Int,
    private val tabSelector: Function1<Int, Unit>,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(graph: NavGraphBuilder) {
        // navController, appRouteEntry and outerRouteEntry are all LazyListState, so any swap
        // among them still compiles; keep this order.
        graph.composable("host_reservation_mgmt") {
            ReservationTabsContent(
                activity.reservationsTabViewModel,
                activity.appCoordinator,
                activity.logger,
                activity.tabCoordinator,
                navController,
                appRouteEntry,
                outerRouteEntry,
                accountTabIndex,
                tabSelector,
            )
        }
    }
}
