/*
 * Calls resolveEditNavigation for the view model with 0L and two null arguments and returns its
 * result unchanged.
 */
package app.listing.fields

import com.gardarel.listings.questionnaire.initial.InitialQuestionnaireViewModel

suspend fun SaveStateContinuation(controller2: InitialQuestionnaireViewModel): Any? {
    return InitialQuestionnaireViewModel.resolveEditNavigation(controller2, 0L, null, null)
}
