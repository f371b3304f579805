/*
 * Returns a callback that saves the notice dismissal flag, then recomputes the screen state.
 */
package com.gardarel.listings.listingmgmttab.variationsubtab

private fun VariationSubtabViewModelHelper.makeLoadedScreenState3(): () -> Unit {
    val dismissValreBexNotice: () -> Unit = {
    store.putBoolean("valrebex_notice_dismissed", true)
    updateScreenState()
}
    return dismissValreBexNotice
}
