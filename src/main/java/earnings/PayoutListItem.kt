/*
 * Rows of the upcoming-payouts list: a loading placeholder, an error row with its retry callback,
 * or a payout entry whose transactionId may be null.
 */
package earnings

import app.models.Money

sealed class PayoutListItem {
    data object LoadingEarningPageUpcomingPayoutItem: PayoutListItem()


    data class ErrorEarningPageUpcomingPayoutItem(
        val message: String,
        val retryAction: () -> Unit
    ): PayoutListItem()

    data class EarningsPageUpcomingPayoutEntry(
        val transactionId: String?,
        val text: String,
        val amount: Money,
        val clickAction: () -> Unit
    ): PayoutListItem()
}
