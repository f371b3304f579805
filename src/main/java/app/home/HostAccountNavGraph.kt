/*
 * Adds the host_account destination to a navigation graph. Its content is the account screen,
 * built from the activity's account view model, coordinators and logger together with the given
 * list scroll state.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.account.ScreenContent
import com.gardarel.android.ui.home.MainActivity

class HostAccountNavGraph(
    private val activity: MainActivity,
    private val lazyListState: LazyListState,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraph: NavGraphBuilder) {
        // The route string must match the one used to navigate here.
        navGraph.composable("host_account") {
            // The activity's members are read each time the destination composes, not when this
            // builder is created.
            ScreenContent(
                activity.accountViewModel,
                activity.appCoordinator,
                activity.logger,
                activity.tabCoordinator,
                lazyListState,
            )
        }
    }
}
