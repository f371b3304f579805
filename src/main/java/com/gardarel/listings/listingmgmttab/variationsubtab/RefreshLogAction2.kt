/*
 * Same as RefreshLogAction: invoking it logs the current screen view.
 */
package com.gardarel.listings.listingmgmttab.variationsubtab

class RefreshLogAction2(val receiver : VariationSubtabViewModelHelper) : () -> Unit {
    override fun invoke() {
        receiver.logCurrentScreenView()
    }
}
