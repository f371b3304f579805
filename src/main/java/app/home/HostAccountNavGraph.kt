package app.home

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.account.AccountViewModel
import app.account.ScreenContent
import com.gardarel.android.ui.home.MainActivity
import m1.l0_2

class HostAccountNavGraph(
    private val activity: MainActivity,
    private val navController: l0_2,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraph: NavGraphBuilder) {
        // The route string must match the one used to navigate here; the cast throws if
        // ordersViewModel holds another type.
        navGraph.composable("host_account") {
            ScreenContent(
                activity.ordersViewModel.value as AccountViewModel,
                activity.appCoordinator,
                activity.logger,
                activity.tabCoordinator,
                navController,
            )
        }
    }
}
