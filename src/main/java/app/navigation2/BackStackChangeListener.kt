/*
 * Reacts to every change in the fragment back stack for the home tabs. If a first tab is recorded
 * and is not the selected one, it looks for that tab's fragment tag among the back stack entry
 * names. If the tag is not found, it selects that tab again in the bottom navigation. It then
 * restarts the selected NavController's graph if that controller has lost its current destination.
 * The Ref holders and the LiveData are read each time the method runs, so it always sees the
 * values the tab-selection code last wrote.
 */
package app.navigation2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.gardarel.android.ui.home.HomeTabItem
import kotlin.jvm.internal.Ref

class BackStackChangeListener(
    private val firstViewScreen: Ref.ObjectRef<HomeTabItem?>,
    private val selectedNavController: MutableLiveData<out NavController>,
    private val selectedViewScreen: Ref.ObjectRef<HomeTabItem?>,
    private val fragmentManager: FragmentManager,
    private val bottomNav: BottomNavigationView
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChangeStarted(fragment: Fragment, pop: Boolean) {

    }

    override fun onBackStackChangeCommitted(fragment: Fragment, pop: Boolean) {

    }

    override fun onBackStackChanged() {
        val firstAddedScreen = firstViewScreen.element
        // Skipped when no first tab has been recorded, or when it is already the selected tab.
        if (firstAddedScreen != null && firstAddedScreen != selectedViewScreen.element) {
            var isAdded = false
            val firstViewScreenName =
                ScreenNames.fragmentTag(firstAddedScreen)
            // Linear scan of entry names against the first screen's tag. For example, with three
            // entries and a match at index 1, the loop stops there and the tab is left alone.
            for (i in 0 until fragmentManager.backStackEntryCount) {
                val fragment = fragmentManager.getBackStackEntryAt(i)
                if (fragment.name == firstViewScreenName) {
                    isAdded = true
                    break
                }
            }
            // The first tab's screen is gone from the back stack, so select its tab again
            if (!isAdded) {
                // Setting selectedItemId runs the bar's item-selected listener, just as a tap on
                // the item would.
                bottomNav.selectedItemId = firstAddedScreen.tabId
            }
        }
        // The value is null until a controller has been published, and in that case nothing is
        // restarted.
        val navController = selectedNavController.value
        if (navController != null) {
            // No current destination left: start the graph again
            if (navController.currentDestination == null) {
                navController.navigate(navController.graph.id, null, null)
            }
        }
    }
}
