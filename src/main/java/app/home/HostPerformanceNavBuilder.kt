/*
 * Adds the "host_performance" route to a navigation graph and renders the performance tab content
 * there. View models, coordinators and the logger are read from the activity when the destination
 * composes. The four list states, the selected index and its change callback are fixed at
 * construction and passed straight through.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.performance.tab.MainTabViewModel
import app.performance.tab.PerformanceTabContent
import earnings.EarningsViewModel
import com.gardarel.android.ui.home.MainActivity

class HostPerformanceNavBuilder(
    private val activity: MainActivity,
    private val sharedState: LazyListState,
    private val pagerState: LazyListState,
    private val listState: LazyListState,
    private val sheetState: LazyListState,
    private val index: Int,
    private val onIndexChanged: (Int) -> Unit
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        builder.composable("host_performance") {
            // The argument order must match the content function's parameters. The four
            // LazyListState arguments share one type, so swapping two of them still compiles but
            // attaches scroll state to the wrong list.
            PerformanceTabContent(
                activity.homeTabViewModel,
                activity.profileViewModel.value,
                activity.stripeViewModel,
                activity.hostResourcesViewModel.value,
                activity.lazyHostViewModel.value,
                activity.appCoordinator,
                activity.logger,
                activity.tabCoordinator,
                sharedState,
                pagerState,
                listState,
                sheetState,
                index,
                onIndexChanged
            )
        }
    }

}
