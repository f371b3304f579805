/*
 * Sets the given variations to Published through the listing repository, scoped to the visible
 * statuses. The IDs are marked in progress first, and a Failure result is reported with a message.
 */
package com.gardarel.listings.listingmgmttab.variationsubtab

import com.gardarel.models.ListingStatus
import com.gardarel.repositories.Failure
import com.gardarel.repositories.network.listing.EditVariationUpdate

suspend fun reactivateVariations(viewModelHelper: VariationSubtabViewModelHelper, variationIds: List<Int>) {
    viewModelHelper.inProgressVariationIds.value = variationIds
    val statusValues = viewModelHelper.visibleStatuses.map { it.value }
    val listingStatuses = statusValues
    val update = EditVariationUpdate(status = ListingStatus.Published.value)
    val result = viewModelHelper.listingRepository.updateVariations(variationIds, listingStatuses, update)
    // Only a Failure is acted on; any other result returns with nothing else done here.
    when (result) {
        is Failure -> viewModelHelper.onOperationFailed("Failed to reactivate listings")
        else -> return
    }
    return
}
