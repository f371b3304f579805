/*
 * Retry callback, typed as () -> Unit, that forwards each call to the view model's retryClicked.
 */
package com.gardarel.listings.reservationmgmttab

internal class RefreshScreenStateRetryClicked1(private val viewModel: ReservationMgmtTabViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.retryClicked()
    }
}
