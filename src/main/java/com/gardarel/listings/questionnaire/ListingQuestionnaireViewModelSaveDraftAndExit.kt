package com.gardarel.listings.questionnaire

/**
 * Handles the "Save Draft and Exit" button click.
 *
 * For a submitted listing nothing is saved: host onboarding is shown if it is pending, otherwise
 * the flow exits. Else draft and user data are saved, the listing id is passed to the repository
 * and the flow exits.
 */
internal suspend fun ListingQuestionnaireViewModel.saveDraftAndExit() {
  isLoading.value = true
  val editingListing = listingState.value
  // Submitted listings are never saved here.
  if (editingListing != null && editingListing.isSubmitted()) {
    // A missing preference reads as false, so the flow exits.
    val shouldShowHostOnboarding =
      appPreferences.sharedPreferences.getBoolean("should_show_host_onboarding", false)
    if (shouldShowHostOnboarding) {
      showHostOnboarding.value = true
      isLoading.value = false
      return
    } else {
      exit.value = true
      isLoading.value = false
      return
    }
  }
  updateDraftDataToServer()
  updateUserDataToServer()
  // read again, saving may have changed the state
  val listingId = listingState.value?.listingId?.toInt() ?: 0
  // A missing listing or id publishes listOf(0).
  listingRepository.refreshedListingIds.value = listOf(listingId)
  exit.value = true
  isLoading.value = false
}
