/*
 * Wraps setting the view model's isSearchVisible flag to true as a function.
 */
package com.gardarel.earnings.transactions

internal class SearchMenuClickedReference(
    private val receiver: HostPayoutsViewModel
) : () -> Unit {

    override fun invoke() {
        receiver.isSearchVisible.value = true
    }
}
