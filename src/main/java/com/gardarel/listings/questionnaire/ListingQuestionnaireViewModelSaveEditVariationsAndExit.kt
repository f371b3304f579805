package com.gardarel.listings.questionnaire

/**
 * Handles the "Save Changes" button click for editing variations.
 *
 * If the variations changed, a [ListingQuestionnaireViewModel.ListingEffect.VariationsUpdate] is
 * posted. If nothing changed, the flow exits immediately.
 */
internal suspend fun ListingQuestionnaireViewModel.saveEditVariationsAndExit() {
  isLoading.value = true
  val editingVariationsListing = variations.value
  // Null variations exit like unchanged ones. A change posts an effect instead of exiting.
  if (editingVariationsListing != null && editingVariationsListing != initialVariations) {
    effect.value =
      ListingQuestionnaireViewModel.ListingEffect.VariationsUpdate(editingVariationsListing)
  } else exit.value = true
  // Loading is cleared right after posting, before any effect is handled.
  isLoading.value = false
}
