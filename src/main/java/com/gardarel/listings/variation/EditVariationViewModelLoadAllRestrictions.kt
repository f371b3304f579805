package com.gardarel.listings.variation

/**
 * Fetches all restrictions from the repository and updates [restrictionsResource].
 */
internal suspend fun EditVariationViewModel.loadAllRestrictions() {
    // Replaces the Loading(null) set by startRestrictionsLoad with the fetched result.
    restrictionsResource.value = listingRepository.fetchRestrictions()
}
