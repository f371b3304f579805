/*
 * Function object that reloads data, keeping scroll position, when invoked.
 */
package com.gardarel.listings.listingmgmttab.variationsubtab

class RefreshRetryAction(val receiver : VariationSubtabViewModelHelper) : () -> Unit {
    override fun invoke() {
        receiver.loadData(keepScrollPos = true)
    }
}
