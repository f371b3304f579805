/*
 * Suspending step that hands the selected ids to the in-progress holder, then asks the repository
 * to set those variations' status to Published, sending the api value of every feature in
 * featuresResult.
 */
package app.listing

import com.gardarel.repositories.network.listing.EditVariationUpdate
import app.models.ListingReviewStatus
import app.review.ErrorResource

class ReactivateListingsContinuation(
    private val viewModel: ListingsManagementViewModel,
    private val selectedIds: List<Int>
) {
    suspend fun run() {
        viewModel.inProgressIds.l(selectedIds)
        // The status is sent as the enum constant's name string.
        val updateResult = viewModel.listingRepository.editVariations(
            selectedIds,
            viewModel.featuresResult.map { it.apiValue },
            EditVariationUpdate(status = ListingReviewStatus.Published.name)
        )
        // Only an ErrorResource result shows the fixed failure message; any other result passes
        // silently.
        if (updateResult is ErrorResource) {
            viewModel.showError("Failed to reactivate listings")
        }
    }
}
