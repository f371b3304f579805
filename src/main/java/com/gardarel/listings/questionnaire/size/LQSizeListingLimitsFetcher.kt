package com.gardarel.listings.questionnaire.size

import app.review.Success

/**
 * Fetches listing size limits from the repository, unless they're already present.
 */
internal class LQSizeListingLimitsFetcher(
    private val viewModel: LQSizeViewModel,
    private val listingId: Long?,
) {
    suspend fun run() {
        if (viewModel.limits.value != null) return

        // A null listingId stays null.
        val result = viewModel.listingRepository.getListingLimits(listingId?.toInt())
        // Any non-Success result is ignored, so listingLimits keeps its previous value.
        if (result is Success) {
            viewModel.mutableLimits.value = result.data
        }
    }
}
