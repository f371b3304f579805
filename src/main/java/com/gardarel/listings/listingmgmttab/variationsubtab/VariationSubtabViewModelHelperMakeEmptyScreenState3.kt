/*
 * Returns a callback that sets isLoading to true, then calls refreshData.
 */
package com.gardarel.listings.listingmgmttab.variationsubtab

private fun VariationSubtabViewModelHelper.makeEmptyScreenState3(): () -> Unit {
    val refreshDataAndShowSkeletons: () -> Unit = {
    isLoading.value = true
    refreshData()
}
    return refreshDataAndShowSkeletons
}
