/*
 * Exposes draft creation on the questionnaire view model as a suspending extension.
 */
package com.gardarel.listings.questionnaire

internal suspend fun ListingQuestionnaireViewModel.createNewDraft() {
  createNewDraft()
}
