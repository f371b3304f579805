package com.gardarel.listings.variation

import com.gardarel.models.ListingVariation
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success

/**
 * First fetches variations into [variationsResource], then loads variations
 * depending on the available incoming arguments:
 * - If [incomingVariations] is provided, applies them directly.
 * - Else if [incomingVariationId] is provided, fetches variations by ID.
 * - Else if [incomingListingId] is provided, fetches variations for a listing.
 * - Otherwise, throws an error.
 *
 * Loading states are emitted into [variationMapResource].
 */
internal suspend fun EditVariationViewModel.loadData() {
    // This runs on every path before the branch, so variationsResource is set even when the else
    // branch throws.
    val vs = variationListRepository.fetchVariations(false)
    variationsResource.value = vs

    when {
        // An empty list counts as absent and falls through to the ID branches.
        !incomingVariations.isNullOrEmpty() -> {
            // Statuses are required only here; the fetch branches pass incomingStatuses on even
            // when null.
            val statuses = checkNotNull(incomingStatuses) {
                "incomingStatuses must be provided if incomingVariations are provided"
            }
            applyVariations(statuses, incomingVariations)
        }

        incomingVariationId != null -> {
            val vId = incomingVariationId
            // Loading carries the current map data, if any, so it is not dropped while fetching.
            variationMapResource.value = Loading(variationMapResource.value?.data)
            val result = variationRepository.fetchVariationsById(vId, incomingStatuses)
            handleVariationResult(result)
        }

        incomingListingId != null -> {
            variationMapResource.value = Loading(variationMapResource.value?.data)
            val result = variationRepository.fetchVariationsForListing(incomingListingId, incomingStatuses)
            handleVariationResult(result)
        }

        else -> error("Either incomingVariations or incomingListingId or incomingVariationId must be provided")
    }
}

/**
 * Applies successfully fetched variations or propagates failure state into [variationMapResource].
 */
private fun EditVariationViewModel.handleVariationResult(
    result: Resource<Pair<List<ListingVariation>, List<String>>>,
) {
    // The Pair holds (variations, statuses), but applyVariations takes statuses first. Any other
    // state leaves the map at Loading.
    when (result) {
        is Success -> applyVariations(result.data.second, result.data.first)
        is Failure -> variationMapResource.value = result.copy()
        else -> Unit
    }
}
