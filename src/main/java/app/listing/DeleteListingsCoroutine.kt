/*
 * Deletes the given variation ids. It keeps only the ids whose entry in the view model's
 * variationsById reports canBeDeleted, marks them as in progress, and sends them to the
 * repository. An error message is shown only when the result is an ErrorResource.
 */
package app.listing

import app.review.ErrorResource

suspend fun deleteListings(
    params: List<Int>,
    params2: ListingsManagementViewModel,
    params3: String,
    params4: String
) {
    val advanceTime = params.filter { params2.variationsById[it]?.canBeDeleted() == true }
    // If nothing is deletable, there is no repository call and no in-progress change. For example,
    // ids [1, 2] where only 2 is deletable send just [2].
    if (advanceTime.isEmpty()) return
    params2.inProgressIds.l(advanceTime)
    // Any result that is not an ErrorResource returns here without showing a message.
    val statusFilters = params2.listingRepository.createVariation(
        variationIds = advanceTime,
        statusIds = params2.statusFilters.map { it.value },
        context = params3,
        entityContext = params4,
        listingCreationSource = if (params2.sessionManager.isLoading()) "admin_delete" else "host_my_listings_delete",
        listingFilterGuidEntityContext = params2.sessionManager.getPendingCount()
    ) as? ErrorResource ?: return
    return params2.showError("Failed to delete listings")
}
