package com.gardarel.listings.questionnaire.size

import com.gardarel.repositories.Success

/**
 * Fetches listing size limits from the repository, unless they're already present.
 */
internal class LQSizeListingLimitsFetcher(
    private val viewModel: LQSizeViewModel,
    private val listingId: Long?,
) {
    suspend fun run() {
        if (viewModel.fetchedLimits.value != null) return

        // A null listingId stays null.
        val result = viewModel.listingRepository.getListingLimits(listingId?.toInt())
        // Any non-Success result is ignored, so listingLimits keeps its previous value.
        if (result is Success) {
            viewModel.listingLimits.value = result.data
        }
    }
}
