package com.gardarel.utils.navigation

import android.content.Intent
import android.util.SparseArray
import android.view.MenuItem
import androidx.core.util.set
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Gives each tab of the bottom nav its own [NavHostFragment] (one per graph in [navGraphIds], each
 * graph's id being its menu item id), so every tab keeps its own back stack. Only the selected tab's
 * host is attached. [selectedItemId] is the graph id to reopen, if any. [onItemSelected] runs after
 * the bar switches to another tab. Returns the selected tab's controller.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent,
    selectedItemId: Int?,
    onItemSelected: (MenuItem) -> Unit
): LiveData<NavController> {
    val graphIdToTagMap = SparseArray<String>()
    val selectedNavController = MutableLiveData<NavController>()
    var firstFragmentGraphId = 0
    selectedItemId?.takeIf { menu.findItem(it) != null }?.let { this.selectedItemId = it }

    navGraphIds.forEachIndexed { index, navGraphId ->
        val fragmentTag = getFragmentTag(index)
        val navHostFragment = obtainNavHostFragment(fragmentManager, fragmentTag, navGraphId, containerId)
        val graphId = navHostFragment.navController.graph.id
        if (index == 0) {
            firstFragmentGraphId = graphId
        }
        graphIdToTagMap[graphId] = fragmentTag
        if (this.selectedItemId == graphId) {
            selectedNavController.value = navHostFragment.navController
            fragmentManager.beginTransaction()
                .attach(navHostFragment)
                .setPrimaryNavigationFragment(navHostFragment)
                .commitNow()
        } else {
            fragmentManager.beginTransaction().detach(navHostFragment).commitNow()
        }
    }

    val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId]
    var selectedItemTag = graphIdToTagMap[this.selectedItemId]
    var isOnFirstFragment = selectedItemTag == firstFragmentTag

    setOnItemSelectedListener { item ->
        val newlySelectedItemTag = graphIdToTagMap[item.itemId]
        if (fragmentManager.isStateSaved || selectedItemTag == newlySelectedItemTag) {
            return@setOnItemSelectedListener false
        }
        // A tab opened at setup is not on the back stack: show the first tab alone before switching.
        val firstFragment = fragmentManager.findFragmentByTag(firstFragmentTag)!!
        if (firstFragment.isDetached && !fragmentManager.isOnBackStack(firstFragmentTag)) {
            val transaction = fragmentManager.beginTransaction()
            fragmentManager.findFragmentByTag(selectedItemTag)?.let { transaction.detach(it) }
            transaction.attach(firstFragment).setPrimaryNavigationFragment(firstFragment).commitNow()
        }
        // Going back to the first tab pops every other tab off the back stack.
        fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
        if (firstFragmentTag != newlySelectedItemTag) {
            fragmentManager.beginTransaction()
                .attach(selectedFragment)
                .setPrimaryNavigationFragment(selectedFragment)
                // The pop above leaves only the first tab attached, so only it is detached: going back
                // undoes this transaction and shows the first tab alone again.
                .detach(firstFragment)
                .addToBackStack(firstFragmentTag)
                .setReorderingAllowed(true)
                .commit()
        }
        selectedItemTag = newlySelectedItemTag
        isOnFirstFragment = selectedItemTag == firstFragmentTag
        selectedNavController.value = selectedFragment.navController
        onItemSelected(item)
        true
    }

    // Reselecting a tab pops its stack back to the graph's start.
    setOnItemReselectedListener { item ->
        val selectedFragment = fragmentManager.findFragmentByTag(graphIdToTagMap[item.itemId]) as NavHostFragment
        val navController = selectedFragment.navController
        navController.popBackStack(navController.graph.startDestinationId, false)
    }

    // A deep link in the intent opens the tab whose graph handles it.
    navGraphIds.forEachIndexed { index, navGraphId ->
        val navHostFragment = obtainNavHostFragment(fragmentManager, getFragmentTag(index), navGraphId, containerId)
        if (navHostFragment.navController.handleDeepLink(intent) &&
            this.selectedItemId != navHostFragment.navController.graph.id
        ) {
            this.selectedItemId = navHostFragment.navController.graph.id
        }
    }

    fragmentManager.addOnBackStackChangedListener {
        // Back from another tab to the first one: select the first tab again.
        if (!isOnFirstFragment && !fragmentManager.isOnBackStack(firstFragmentTag)) {
            this.selectedItemId = firstFragmentGraphId
        }
        selectedNavController.value?.let { controller ->
            if (controller.currentDestination == null) {
                controller.navigate(controller.graph.id)
            }
        }
    }
    return selectedNavController
}

private fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    fragmentTag: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    (fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?)?.let { return it }
    val navHostFragment = NavHostFragment.create(navGraphId)
    fragmentManager.beginTransaction().add(containerId, navHostFragment, fragmentTag).commitNow()
    return navHostFragment
}

private fun FragmentManager.isOnBackStack(backStackName: String): Boolean =
    (0 until backStackEntryCount).any { getBackStackEntryAt(it).name == backStackName }

private fun getFragmentTag(index: Int) = "bottomNavigation#$index"
