package com.gardarel.android.ui.home

import app.navigation4.TabState

/**
 * The bottom-bar tab that holds each tab state. Filters resolve to the tab that lists them: listing
 * filters to the listings tab, reservation filters to the reservations tab and the performance
 * subtabs (choice filters) to the performance tab.
 */
fun TabState.toHomeSection(): HomeTabItem {
    return when (this) {
        is TabState.InboxTab -> {
            HomeTabItem.InboxTab.instance
        }
        is TabState.ProfileTab -> {
            HomeTabItem.ProfileTab.instance
        }
        is TabState.ListingsTab -> {
            HomeTabItem.ListingsTab.instance
        }
        is TabState.HelpTab -> {
            HomeTabItem.AccountTab.instance
        }
        is TabState.SettingsTab -> {
            HomeTabItem.AccountTab.instance
        }
        is TabState.TabFilter.ListingFilter -> {
            HomeTabItem.ListingsTab.instance
        }
        is TabState.TabFilter.ChoiceFilter -> {
            HomeTabItem.PerformanceTab.instance
        }
        // The calendar lists the reservation filters, so it and they select ReservationsTab.
        is TabState.CalendarTab -> {
            HomeTabItem.ReservationsTab.instance
        }
        is TabState.TabFilter.ReservationFilter -> {
            HomeTabItem.ReservationsTab.instance
        }
        is TabState.ReservationsTab -> {
            HomeTabItem.ReservationsTab.instance
        }
        // The empty tab, which has no filters, is the renter's rentals tab.
        else -> {
            HomeTabItem.RentalsTab.instance
        }
    }
}
