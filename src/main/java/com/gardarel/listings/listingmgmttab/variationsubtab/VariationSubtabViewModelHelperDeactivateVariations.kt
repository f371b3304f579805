/*
 * Deactivates the selected variations through the listing repository, marking the eligible IDs as
 * in progress before the call and reporting a generic message when the repository returns a
 * Failure.
 */
package com.gardarel.listings.listingmgmttab.variationsubtab

import com.gardarel.repositories.Failure

internal suspend fun VariationSubtabViewModelHelper.deactivateVariations(variationIds: List<VariationId>, reason: String?, otherReason: String?) {
    // Unknown IDs fail this test, since null never equals true.
    val eligibleVariationIds = variationIds.filter { variationsById[it]?.canBeDeactivated() == true }
    if (eligibleVariationIds.isEmpty()) return
    
    // Track in-progress IDs while the operation runs
    inProgressVariationIds.value = eligibleVariationIds
    
    val result = listingRepository.deactivateListings(
        listingIds = eligibleVariationIds,
        statuses = visibleStatuses.map { it.value },
        actionReason = reason,
        actionReasonDescription = otherReason
    )
    if (result is Failure) {
        onOperationFailed("Failed to deactivate listings")
    }
}
