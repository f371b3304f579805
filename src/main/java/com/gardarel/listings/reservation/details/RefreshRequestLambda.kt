/*
 * Callback that calls the view model's launchMessage with null for both arguments.
 */
package com.gardarel.listings.reservation.details

class RefreshRequestLambda(
    private val viewModel: ReservationDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.launchMessage(null, null)
    }
}
