/*
 * Function object that logs the current screen view when invoked.
 */
package com.gardarel.listings.listingmgmttab.variationsubtab

class RefreshLogAction(val receiver : VariationSubtabViewModelHelper) : () -> Unit {
    override fun invoke() {
        receiver.logCurrentScreenView()
    }
}
