/*
 * Deletes the selected variations through the listing repository, keeping only IDs whose variation
 * allows deletion, marking them in progress, tagging the request with an origin and the session's
 * user, and reporting a Failure result.
 */
package com.gardarel.listings.listingmgmttab.variationsubtab

import com.gardarel.repositories.Failure

internal suspend fun VariationSubtabViewModelHelper.deleteVariations(variationIds: List<VariationId>, reason: String?, otherReason: String?) {
    val eligibleVariationIds = variationIds.filter { variationsById[it]?.canBeDeleted() == true }
    if (eligibleVariationIds.isEmpty()) return
    
    // Track in-progress IDs while the operation runs
    inProgressVariationIds.value = eligibleVariationIds
    
    // Admin sessions and host sessions send different origin tags for the same delete.
    val origin = if (sessionManager.isAdminUser()) "admin_delete" else "host_my_listings_delete"
    val userId = sessionManager.userId()
    
    val result = listingRepository.deleteListings(
        listingIds = eligibleVariationIds,
        statuses = visibleStatuses.map { it.value },
        actionReason = reason,
        actionReasonDescription = otherReason,
        origin = origin,
        userId = userId
    )
    if (result is Failure) {
        onOperationFailed("Failed to delete listings")
    }
}
