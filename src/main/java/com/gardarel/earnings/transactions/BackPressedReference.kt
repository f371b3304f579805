/*
 * Wraps the view model's back-press handling as a Boolean-returning function.
 */
package com.gardarel.earnings.transactions

internal class BackPressedReference(
    private val receiver: HostPayoutsViewModel
) : () -> Boolean {
    override fun invoke() = receiver.onBackPressed()
}
