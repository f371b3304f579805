package com.gardarel.android.ui.home

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.navigation.compose.NavHost
import androidx.navigation.createGraph
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import app.home.EmptyNavBuilder
import app.home.HomeNavBuilder
import app.home.HostAccountNavGraph
import app.home.HostListingNavGraph
import app.home.HostPerformanceNavBuilder
import app.home.HostReservationNavGraph
import app.home.InboxNavBuilder

/**
 * The compose host of the main screen's route tabs: each tab's route is a graph whose start is its
 * screen, and "none" stands while a graph tab is shown. The list states and the subtab pages live
 * here, so a tab keeps its scroll position and page while another tab is shown.
 */
@Composable
fun MainActivityOverlay(activity: MainActivity) {
    val navController = rememberNavController()
    val states = MainActivity.MainScreenLazyListStates(
        rememberLazyListState(), rememberLazyListState(), rememberLazyListState(), rememberLazyListState(),
        rememberLazyListState(), rememberLazyListState(), rememberLazyListState(), rememberLazyListState(),
        rememberLazyListState(), rememberLazyListState(), rememberLazyListState(),
    )
    var listingsPage by rememberSaveable { mutableIntStateOf(0) }
    var reservationsPage by rememberSaveable { mutableIntStateOf(0) }
    var performancePage by rememberSaveable { mutableIntStateOf(0) }
    val graph = remember(navController, listingsPage, reservationsPage, performancePage) {
        navController.createGraph(startDestination = "none") {
            EmptyNavBuilder(this)
            navigation(startDestination = "home", route = "home_tab", builder = HomeNavBuilder(activity))
            navigation(startDestination = "inbox", route = "inbox_tab",
                builder = InboxNavBuilder(activity, states.inboxTabLazyListState))
            navigation(startDestination = "host_listing_mgmt", route = "host_listing_mgmt_tab",
                builder = HostListingNavGraph(activity, states.hostPublishedListingMgmtLazyListState,
                    states.hostUnpublishedListingMgmtLazyListState, listingsPage) { listingsPage = it })
            navigation(startDestination = "host_reservation_mgmt", route = "host_reservation_mgmt_tab",
                builder = HostReservationNavGraph(activity, states.hostPendingReservationPageLazyListState,
                    states.hostCurrentReservationPageLazyListState, states.hostHistoricalReservationPageLazyListState,
                    reservationsPage) { reservationsPage = it })
            navigation(startDestination = "host_account", route = "host_account_tab",
                builder = HostAccountNavGraph(activity, states.hostAccountPageLazyListState))
            navigation(startDestination = "host_performance", route = "host_performance_tab",
                builder = HostPerformanceNavBuilder(activity, states.hostResourcesPageLazyListState, states.topHostLazyListState,
                    states.earningsLazyListState, states.reviewsPageLazyListState, performancePage) { performancePage = it })
        }.apply {
            // A route tab whose screen is not in the graph yet shows nothing.
            val route = (activity.currentScreen.destination as? HomeDestination.RouteDestination)?.route
            setStartDestination(route?.takeIf { findNode(it) != null } ?: "none")
        }
    }
    NavHost(navController, graph)
    // The bar's route tabs navigate with this controller once its graph is set.
    LaunchedEffect(navController) { activity.navHostController.value = navController }
}
