/*
 * Marks the given variation IDs as in progress, returns the action row to its default mode, clears
 * the selection, then reloads while keeping the scroll position.
 */
package com.gardarel.listings.listingmgmttab.variationsubtab

import listingmanagement.ListingManagementState

suspend fun onVariationUpdatesObserved(viewModelHelper: VariationSubtabViewModelHelper, variationIds: List<Int>) {
    viewModelHelper.inProgressVariationIds.value = variationIds
    viewModelHelper.screenStateManager.actionRowMode.value = ListingManagementState.ActionRowMode.Default
    viewModelHelper.selectedVariationIds.value = emptySet<Int>()
    viewModelHelper.loadData(keepScrollPos = true)
}
