/*
 * Collects the variations still in draft whose draft listing ID appears in the given list and
 * hands them to onVariationUpdatesObserved on the helper's coroutine scope.
 */
package com.gardarel.listings.listingmgmttab.variationsubtab

import com.gardarel.models.ListingStatus
import kotlinx.coroutines.launch

fun VariationSubtabViewModelHelper.draftUpdateObserver(draftIds: List<DraftId>) {
    val draftVariationIds = variationsById.mapNotNull { (variationId, variation) ->
        if (variation.status == ListingStatus.Draft.value &&
            variation.draftListingId in draftIds
        ) {
            variationId
        } else null
    }
    coroutineScope.launch {
        onVariationUpdatesObserved(draftVariationIds)
    }
}
