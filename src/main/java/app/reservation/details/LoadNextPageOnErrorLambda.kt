/*
 * Error callback that ignores the throwable and loads payout history page 2 when the current state
 * reports a next page.
 */
package app.reservation.details

import com.gardarel.listings.reservation.details.ReservationDetailsViewModel

class LoadNextPageOnErrorLambda(private val owner: ReservationDetailsViewModel) : (Throwable) -> Unit {

    override fun invoke(reason: Throwable) {
        val hasNextPage =
            owner.payoutHistoryState.value?.data?.pageInfo?.hasNextPage == true
        if (hasNextPage) {
            owner.loadPayoutHistory(2)
        }
    }
}
