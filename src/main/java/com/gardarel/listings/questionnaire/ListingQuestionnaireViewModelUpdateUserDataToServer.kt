package com.gardarel.listings.questionnaire

/** Saves pending user data to the server. */
internal suspend fun ListingQuestionnaireViewModel.updateUserDataToServer() {
  // Members win over extensions, so this calls a same-named member when one is accessible.
  updateUserDataToServer()
}
