/*
 * Wraps a call to loadPayoutHistory with its default arguments as a function.
 */
package com.gardarel.earnings.transactions

internal class RetryClickedReference(
    private val receiver: HostPayoutsViewModel
) : () -> Unit {
    override fun invoke() = receiver.loadPayoutHistory()
}
