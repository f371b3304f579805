package com.gardarel.listings.variation

import com.gardarel.listings.variation.EditVariationViewModel.Event
import com.gardarel.repositories.network.listing.PriceRecommendationBundle

/**
 * Refreshes the associated price recommendation for a single selected variation.
 *
 * - Only runs if exactly one variation is selected.
 * - Fetches a new [PriceRecommendationBundle] from the repository.
 * - Compares with the existing recommendation:
 *   - If it has changed, emits a [Event.ShowPrice] event whose action focuses the price field.
 * - Updates [priceRecommendation] with the latest fetched data.
 */
internal suspend fun EditVariationViewModel.refreshAssociatedPriceRecommendation() {
    // Returns unless exactly one variation is selected and it is non-null.
    val oneVariationSelected = selectedVariations.value?.size == 1
    val selectedVariation = selectedVariations.value?.firstOrNull()
    if (!oneVariationSelected || selectedVariation == null) return

    val latestRecommendation = listingRepository
        .fetchPriceRecommendation(selectedVariation)
        .data

    // A null fetch result leaves the stored recommendation untouched.
    latestRecommendation?.let { latest ->
        if (priceRecommendation != null && priceRecommendation != latest) {
            // No event fires on the first fetch, when nothing is stored yet; only a changed
            // recommendation prompts.
            events.value = Event.ShowPrice {
                focusPriceField()
            }
        }
        // This is stored even when unchanged, so the next comparison uses the latest value.
        priceRecommendation = latest
    }
}

private fun EditVariationViewModel.focusPriceField() {
    focusField(VariationField.Price)
}
