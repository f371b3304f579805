/*
 * Marks the view model as refreshing before asking it to reload the payout history.
 */
package com.gardarel.earnings.transactions

internal class SwipeRefreshReference(
    private val receiver: HostPayoutsViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.isRefreshing.value = true
        receiver.loadPayoutHistory()
    }
}
