/*
 * Callback object that forwards each invocation to the view model's retryClicked handler.
 */
package com.gardarel.listings.listingmgmttab

internal class RefreshScreenStateRetry1(private val vm: ListingMgmtTabViewModel) : () -> Unit {
    override fun invoke() {
        vm.retryClicked()
    }
}
