/*
 * Links the activity's action bar to a navigation controller so that its title and up button
 * follow the current destination.
 */
package app.home

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.gardarel.android.ui.home.MainActivity

class NavHostCallbackSetup(
    private val activity: MainActivity
) : Function1<NavController?, Unit> {

    override fun invoke(navController: NavController?) {
        // The controller must be non-null and must already have a graph set, because the start
        // destination is read from that graph.
        val graph = navController!!.graph
        // Only the graph's start destination is treated as top level in the action bar.
        val destinationIds = HashSet<Int>()
        destinationIds.add(graph.findStartDestination().id)
        NavigationUI.setupActionBarWithNavController(
            activity,
            navController,
            AppBarConfiguration.Builder(destinationIds).build()
        )
    }

}
