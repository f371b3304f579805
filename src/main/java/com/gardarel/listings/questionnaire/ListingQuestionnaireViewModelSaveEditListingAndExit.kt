package com.gardarel.listings.questionnaire

import com.gardarel.repositories.Failure
import com.gardarel.repositories.Success

/**
 * Handles the "Save Changes" button click for editing an existing listing.
 *
 * Exits without saving when nothing changed. Drafts are saved as draft data, other listings
 * through [ListingQuestionnaireViewModel.listingEditor].
 */
internal suspend fun ListingQuestionnaireViewModel.saveEditListingAndExit() {
  isLoading.value = true
  val editingListing = listingState.value
  // When both are null they compare equal, so the flow exits without an error.
  if (editingListing == null || editingListing == initialListingState) {
    if (editingListing == initialListingState) {
      exit.value = true
      isLoading.value = false
      return
    }
    if (editingListing == null) {
      // This is reached only when editingListing is null and initialListingState is not.
      errorMessage.value = context.getString(R.string.lq_error_general)
    }
    isLoading.value = false
    return
  }
  val result =
    if (editingListing.isDraft()) {
        updateDraftDataToServer()
      } else {
        listingEditor.saveChanges(initialListingState, editingListing)
      }
  // A Failure without a message falls through to the generic submit error.
  when (result) {
    is Failure if (result.hasMessage) -> failureMessage.value = result.message
    is Success -> {
      // The saved state is recorded only on success. Any failure keeps the screen open.
      savedListingState.value = editingListing
      exit.value = true
    }
    else -> errorMessage.value = context.getString(R.string.lq_submit_error)
  }
  isLoading.value = false
}
