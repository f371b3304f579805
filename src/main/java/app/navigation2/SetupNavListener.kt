/*
 * Handles bottom-bar selection for home tabs. Each tab is either its own nav graph host or a route
 * in one shared host. A selection attaches the chosen graph host and detaches every other graph
 * host in one immediate transaction, then shows the tab's route if it has one. It then publishes
 * the active controller through the shared Ref and LiveData, records the selected tab, and finally
 * calls the ScreenStateHandler, so the callback runs after all selection state is updated.
 */
package app.navigation2

import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import app.home.ScreenStateHandler
import com.google.android.material.navigation.NavigationBarView
import com.gardarel.android.ui.home.HomeDestination
import com.gardarel.android.ui.home.HomeTabItem
import kotlin.jvm.internal.Ref

class SetupNavListener(
    private val items: List<HomeTabItem>,
    private val fragmentManager: FragmentManager,
    private val firstViewScreen: Ref.ObjectRef<HomeTabItem?>,
    private val selectedViewScreen: Ref.ObjectRef<HomeTabItem?>,
    private val selectedNavController: Ref.ObjectRef<NavController?>,
    private val selectedNavControllerData: MutableLiveData<NavHostController>,
    private val navController: MutableLiveData<NavHostController>,
    private val callback: ScreenStateHandler
) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Returning false, for an unknown item id or after state is saved, tells the bar not to
        // show the item as selected.
        val selectedItem = items.firstOrNull { it.tabId == item.itemId } ?: return false
        // commitNow throws once the FragmentManager has saved its state, so the selection is
        // refused instead.
        if (fragmentManager.isStateSaved) return false
        // Only the selected tab's graph host stays attached; a route tab detaches them all.
        var graphController: NavHostController? = null
        fragmentManager.beginTransaction().apply {
            items.filter { it.destination is HomeDestination.NavGraphDestination }.forEach { screen ->
                val host = fragmentManager.findFragmentByTag(ScreenNames.fragmentTag(screen)) as NavHostFragment
                if (screen == selectedItem) {
                    attach(host).setPrimaryNavigationFragment(host)
                    graphController = host.navController as NavHostController
                } else {
                    detach(host)
                }
            }
        }.commitNow()
        showRoute(selectedItem)
        // For a route tab graphController stays null, so the shared host's controller is used;
        // that controller may itself be null if the host has none yet.
        selectedNavController.element = graphController ?: navController.value
        (graphController ?: navController.value)?.let { selectedNavControllerData.value = it }
        selectedViewScreen.element = selectedItem
        callback(selectedItem)
        return true
    }

    /** Shows [screen]'s route in the route tabs' host, once that host has its controller. */
    fun showRoute(screen: HomeTabItem) {
        val destination = screen.destination
        if (destination is HomeDestination.RouteDestination) {
            // The route tabs share one host: each keeps its own state when another is shown.
            navController.value?.let { routes ->
                // A route whose screen is not in the graph yet shows nothing.
                val route = destination.route.takeIf { routes.graph.findNode(it) != null } ?: "none"
                // The comparison uses the parent graph's route, so a route names a nested graph.
                // Selecting the tab that is already shown changes nothing.
                if (routes.currentBackStackEntry?.destination?.parent?.route == route) return
                routes.navigate(route) {
                    // saveState on the popped entries and restoreState on the target let a route
                    // tab return to its own stack. launchSingleTop stops a second copy from being
                    // stacked.
                    popUpTo(routes.graph.findStartDestination().id) { saveState = true }
                    launchSingleTop = true
                    restoreState = true
                }
            }
        }
    }
}
