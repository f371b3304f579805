/*
 * Narrows the requested ids to those the view model can deactivate, then marks them in progress.
 * It then sends one archive request that carries the current status filter values, the source and
 * the note text.
 */
package app.listing

/**
 * Deactivates multiple listings
 */
class DeactivateListingsCoroutine(
    private val variationIds: List<Int>,
    private val viewModel: ListingsManagementViewModel,
    private val source: String,
    private val reasonText: String
) {
    suspend operator fun invoke() {
        // Ids missing from variationsById, or whose canBeDeactivated is not true, are dropped. For
        // example, [1, 2, 3] with only 2 eligible sends [2].
        val eligibleIds = variationIds.mapNotNull { id ->
            val variation = viewModel.variationsById[id]
            if (variation?.canBeDeactivated() == true) id else null
        }
        // When no id is eligible, no request is sent and inProgressIds keeps its previous value.
        if (eligibleIds.isEmpty()) return
        viewModel.inProgressIds.value = eligibleIds
        val statuses = viewModel.statusFilters.map { it.value }
        val result = viewModel.listingRepository.archiveVariation(
            ids = eligibleIds,
            filters = statuses,
            source = source,
            note = reasonText
        )
        // Only an Error result produces a message; any other result ends the call silently.
        if (result is RetrofitResult.Error) {
            viewModel.showError("Failed to deactivate listings")
        }
    }
}
