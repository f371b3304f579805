/*
 * Returns a callback that sets isLoading to true and then calls refreshData.
 */
package com.gardarel.listings.listingmgmttab.variationsubtab

private fun VariationSubtabViewModelHelper.makeLoadedScreenState1(): () -> Unit {
    val loadDataOnUiEvent: () -> Unit = {
    isLoading.value = true
    refreshData()
}
    return loadDataOnUiEvent
}
