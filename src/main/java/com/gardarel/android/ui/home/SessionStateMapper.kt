package com.gardarel.android.ui.home

import app.navigation4.TabState

/**
 * This `when` is an expression with no else, so a new TabState will not compile until it is mapped
 * here.
 */
fun TabState.toHomeSection(): HomeTabItem {
    return when (this) {
        TabState.InboxTab -> {
            HomeTabItem.InboxTab
        }
        TabState.ProfileTab -> {
            HomeTabItem.ProfileTab
        }
        TabState.RentalsTab -> {
            HomeTabItem.RentalsTab
        }
        TabState.SearchTab -> {
            HomeTabItem.SearchTab
        }
        TabState.PerformanceTab -> {
            HomeTabItem.PerformanceTab
        }
        TabState.ListingsTab -> {
            HomeTabItem.ListingsTab
        }
        TabState.AccountTab -> {
            HomeTabItem.AccountTab
        }
        // Host sub-sections resolve to their parent tab. For example, Payouts selects AccountTab
        // and Calendar selects ReservationsTab.
        TabState.HostSection.AccountSection.Settings -> {
            HomeTabItem.AccountTab
        }
        TabState.HostSection.AccountSection.Help -> {
            HomeTabItem.AccountTab
        }
        TabState.HostSection.AccountSection.Payouts -> {
            HomeTabItem.AccountTab
        }
        TabState.HostSection.AccountSection.Verification -> {
            HomeTabItem.AccountTab
        }
        TabState.HostSection.ListingsSection.Active -> {
            HomeTabItem.ListingsTab
        }
        TabState.HostSection.ListingsSection.Inactive -> {
            HomeTabItem.ListingsTab
        }
        TabState.HostSection.ReservationsSection.Upcoming -> {
            HomeTabItem.ReservationsTab
        }
        TabState.HostSection.ReservationsSection.Calendar -> {
            HomeTabItem.ReservationsTab
        }
        TabState.HostSection.ReservationsSection.Past -> {
            HomeTabItem.ReservationsTab
        }
        TabState.ReservationsTab -> {
            HomeTabItem.ReservationsTab
        }
    }
}
