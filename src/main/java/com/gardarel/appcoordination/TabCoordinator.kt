/*
 * Passes tab-switch requests from anywhere to whatever observes tabToNavigateTo. Each view method
 * sets hasPendingNavigation before posting its tab, and the observer is expected to call
 * requestedNavigationCompleted after switching. Only five tabs have request methods here.
 */
package com.gardarel.appcoordination

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class TabCoordinator {
    /**
     * postValue delivers on the main thread later, so two posts in quick succession can deliver
     * only the second tab.
     */
    private val _tabToNavigateTo: MutableLiveData<MainScreenTab> = MutableLiveData()
    val tabToNavigateTo: LiveData<MainScreenTab> = _tabToNavigateTo

    /**
     * Stays true until requestedNavigationCompleted runs, which lets an observer tell a new
     * request apart from LiveData replaying its last tab to a new observer.
     */
    var hasPendingNavigation: Boolean = false
        private set

    fun viewListings() {
        hasPendingNavigation = true
        _tabToNavigateTo.postValue(MainScreenTab.ListingsTab)
    }

    fun viewSearch() {
        hasPendingNavigation = true
        _tabToNavigateTo.postValue(MainScreenTab.SearchTab)
    }

    fun viewHostDashboard() {
        hasPendingNavigation = true
        _tabToNavigateTo.postValue(MainScreenTab.HostDashboard)
    }

    fun viewRentals() {
        hasPendingNavigation = true
        _tabToNavigateTo.postValue(MainScreenTab.RentalsTab)
    }

    fun viewInbox() {
        hasPendingNavigation = true
        _tabToNavigateTo.postValue(MainScreenTab.InboxTab)
    }

    fun requestedNavigationCompleted() {
        hasPendingNavigation = false
    }
}
