/*
 * Calls navigateFromDraft for the view model with 0L and two null arguments and returns its result
 * unchanged.
 */
package app.listing.fields

import com.gardarel.listings.questionnaire.initial.InitialQuestionnaireViewModel

suspend fun LoadPriceContinuation(controller: InitialQuestionnaireViewModel): Any? {
    return InitialQuestionnaireViewModel.navigateFromDraft(controller, 0L, null, null)
}
