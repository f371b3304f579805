/*
 * Returns a callback that logs the current screen view each time it is invoked.
 */
package com.gardarel.listings.listingmgmttab.variationsubtab

private fun VariationSubtabViewModelHelper.makeEmptyScreenState2(): () -> Unit {
    val loadDataFromScratchAndShowSkeletons: () -> Unit = {
    logCurrentScreenView()
}
    return loadDataFromScratchAndShowSkeletons
}
