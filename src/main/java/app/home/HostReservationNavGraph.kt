package app.home

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.reservations.ReservationTabsContent
import app.reservations.ReservationTabsViewModel
import com.gardarel.android.ui.home.MainActivity
import m1.l0_2

class HostReservationNavGraph(
    private val activity: MainActivity,
    private val navController: l0_2,
    private val appRouteEntry: l0_2,
    private val outerRouteEntry: l0_2,
    private val accountTabIndex: Int,
    private val tabSelector: Function1<Int, Unit>,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(graph: NavGraphBuilder) {
        // navController, appRouteEntry and outerRouteEntry are all l0_2, so any swap among them
        // still compiles; keep this order. The cast throws unless hostViewModel holds a
        // ReservationTabsViewModel.
        graph.composable("host_reservation_mgmt") {
            ReservationTabsContent(
                activity.hostViewModel.value as ReservationTabsViewModel,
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
