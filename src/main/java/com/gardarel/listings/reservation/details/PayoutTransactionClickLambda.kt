/*
 * Click callback for a payout card that sends a LaunchPayoutHistory navigation event through the
 * view model.
 */
package com.gardarel.listings.reservation.details

import com.gardarel.repositories.network.earnings.PayoutTransaction

class PayoutTransactionClickLambda(
    private val viewModel: ReservationDetailsViewModel,
    private val payoutTransaction: PayoutTransaction,
) : (PayoutTransaction) -> Unit {
    override fun invoke(
        reservationId: PayoutTransaction,
    ) {
        // The event carries the payoutTransaction stored at construction, so the value handed to
        // invoke does not change what is sent.
        viewModel.navigationEvents.send(
            ReservationDetailsViewModel.NavigationEvent.LaunchPayoutHistory(payoutTransaction)
        )
    }
}
