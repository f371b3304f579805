/*
 * Callback that asks the view model's navigation events to open a help page in a Custom Chrome
 * Tab.
 */
package com.gardarel.listings.reservation.details

import app.links.UrlBuilder

class PayoutsHelpLinkLambda(
    private val viewModel: ReservationDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        // The address is the fixed help-page location with the query string from
        // UrlBuilder.QueryEncoder appended, built from viewModel.listingHelper.params each time
        // this runs.
        viewModel.navigationEvents.send(
            ReservationDetailsViewModel.NavigationEvent.OpenCustomChromeTab(
                "https://help.storagehost.example/how-do-payouts-work-as-a-host-HJkBDAICu" + UrlBuilder.QueryEncoder.toQueryString(
                    viewModel.listingHelper.params,
                )
            )
        )
    }
}
