package com.gardarel.listings.questionnaire

/** Saves pending listing data (draft) to the server. */
internal suspend fun ListingQuestionnaireViewModel.updateDraftDataToServer() {
  // Members win over extensions, so this calls a same-named member when one is accessible.
  updateDraftDataToServer()
}
