/*
 * Returns a callback that only logs the current screen view when invoked.
 */
package com.gardarel.listings.listingmgmttab.variationsubtab

private fun VariationSubtabViewModelHelper.makeLoadedScreenState2(): () -> Unit {
    val reloadScreen: () -> Unit = {
    logCurrentScreenView()
}
    return reloadScreen
}
