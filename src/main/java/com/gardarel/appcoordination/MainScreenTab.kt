/*
 * Closed set of main-screen tab destinations, so a when over it can be exhaustive without an else
 * branch.
 */
package com.gardarel.appcoordination

sealed class MainScreenTab {
    object ListingsTab : MainScreenTab()
    object HostDashboard : MainScreenTab()
    object SearchTab : MainScreenTab()
    object InboxTab : MainScreenTab()
    object RentalsTab : MainScreenTab()
    object ProfileTab : MainScreenTab()
    object EarningsTab : MainScreenTab()
}
