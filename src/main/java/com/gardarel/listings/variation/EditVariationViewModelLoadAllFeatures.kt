package com.gardarel.listings.variation

/**
 * Fetches all features from the repository and updates [featuresResource].
 */
internal suspend fun EditVariationViewModel.loadAllFeatures() {
    // Replaces the Loading(null) set by startFeaturesLoad with the fetched result.
    featuresResource.value = listingRepository.fetchFeatures()
}
