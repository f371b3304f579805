package navigation

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import app.home.ScreenStateHandler
import app.navigation2.BackStackChangeListener
import app.navigation2.ScreenNames
import app.navigation2.SetupNavListener
import com.gardarel.android.ui.home.HomeDestination
import com.gardarel.android.ui.home.HomeTabItem
import com.gardarel.js.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * Joins the bottom bar to the main screen's tabs. A tab whose destination is a navigation graph
 * gets its own [NavHostFragment] in the tab container (only the selected one attached, so each
 * keeps its back stack); a tab whose destination is a route is shown by the compose navigation host
 * whose controller [routeNavController] holds. [onScreenSelected] runs for the start screen and
 * for each tab the user selects. Returns the selected tab's controller.
 */
fun BottomNavigationView.setupNavigator(
    items: List<HomeTabItem>,
    fragmentManager: FragmentManager,
    intent: Intent,
    startScreen: HomeTabItem,
    routeNavController: MutableLiveData<NavHostController>,
    onScreenSelected: ScreenStateHandler,
): LiveData<NavHostController> {
    val firstViewScreen = Ref.ObjectRef<HomeTabItem?>().apply { element = items.first() }
    val selectedViewScreen = Ref.ObjectRef<HomeTabItem?>().apply { element = startScreen }
    val selectedNavController = Ref.ObjectRef<NavController?>()
    val selectedNavControllerData = MutableLiveData<NavHostController>()

    items.forEach { item ->
        val destination = item.destination as? HomeDestination.NavGraphDestination ?: return@forEach
        val tag = ScreenNames.fragmentTag(item)
        val navHostFragment = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
            ?: NavHostFragment.create(destination.navGraphId).also {
                fragmentManager.beginTransaction().add(R.id.tabContainer, it, tag).commitNow()
            }
        // A deep link in the intent opens the tab whose graph handles it.
        if (navHostFragment.navController.handleDeepLink(intent)) {
            fragmentManager.findFragmentByTag(ScreenNames.fragmentTag(selectedViewScreen.element!!))?.let {
                if (it !== navHostFragment) fragmentManager.beginTransaction().detach(it).commitNow()
            }
            selectedViewScreen.element = item
        }
        fragmentManager.beginTransaction().apply {
            if (item == selectedViewScreen.element) {
                attach(navHostFragment).setPrimaryNavigationFragment(navHostFragment)
                selectedNavController.element = navHostFragment.navController
                selectedNavControllerData.value = navHostFragment.navController as NavHostController
            } else {
                detach(navHostFragment)
            }
        }.commitNow()
    }

    val listener = SetupNavListener(items, fragmentManager, firstViewScreen, selectedViewScreen,
        selectedNavController, selectedNavControllerData, routeNavController, onScreenSelected)
    selectedItemId = selectedViewScreen.element!!.tabId
    setOnItemSelectedListener(listener)
    // Reselecting a tab pops its stack back to its first screen (a route tab's: the start of its own graph).
    setOnItemReselectedListener {
        selectedNavController.element?.let {
            val graph = if (it === routeNavController.value) it.currentBackStackEntry?.destination?.parent ?: it.graph else it.graph
            it.popBackStack(graph.startDestinationId, false)
        }
    }
    // The route tabs' controller comes once the compose host has its graph.
    routeNavController.observe(findViewTreeLifecycleOwner()!!) { controller ->
        if (selectedViewScreen.element?.destination is HomeDestination.RouteDestination) {
            listener.showRoute(selectedViewScreen.element!!)
            selectedNavController.element = controller
            selectedNavControllerData.value = controller
        }
    }
    fragmentManager.addOnBackStackChangedListener(BackStackChangeListener(
        firstViewScreen, selectedNavControllerData, selectedViewScreen, fragmentManager, this))
    onScreenSelected(selectedViewScreen.element!!)
    return selectedNavControllerData
}
