package com.gardarel.listings.questionnaire

import com.gardarel.repositories.Success

/**
 * Called when the questionnaire moves to another destination.
 *
 * Unless the destination is unchanged or saving is skipped, a new draft is created when needed and
 * pending draft and user data are saved. Then the current screen is updated and, if enabled, its
 * view is tracked.
 */
internal suspend fun ListingQuestionnaireViewModel.onDestinationChanged(
  destinationId: Int,
  currentScreenId: Int?,
  newScreen: LQScreen?,
) {
  // An unchanged destination or a skip from saveGuard bypasses every save, but the screen update
  // below still runs.
  if (destinationId != currentScreenId && !ListingValidator.shouldSkipSave(saveGuard)) {
    // no existing listing yet: start a draft once past the type and intro screens
    if (initialListingState == null &&
      newScreen != LQScreen.TypeScreen &&
      newScreen != LQScreen.IntroScreen
    ) {
      // Without a chosen listing type no draft is created, and the draft save below is not
      // reached.
      if (listingState.value?.listingType != null) createNewDraft()
    }
    // A separate check, not an else, so initialListingState is read again after createNewDraft.
    if (initialListingState != null) {
      val state = listingState.value
      if (state != null && state.isDraft()) {
        val listDataResult = updateDraftDataToServer()
        // On failure draftUpdated keeps its previous value.
        if (listDataResult is Success) draftUpdated.value = true
      }
    }
    // User data is saved even when no draft exists.
    updateUserDataToServer()
  }
  // An explicit newScreen wins. Otherwise the first screen with this destinationId is used, or
  // null if none matches.
  currentScreen.value = newScreen ?: screens.firstOrNull { it.destinationId == destinationId }
  if (trackScreenViews) {
    // A null event means nothing is tracked.
    screenViewEvent(currentScreen.value)?.let { event ->
      analytics.trackScreenView(event)
    }
  }
}
