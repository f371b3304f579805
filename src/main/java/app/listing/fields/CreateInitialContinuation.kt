/*
 * Calls navigateWithPrefill on the given view model with all three remaining arguments null and
 * returns its result.
 */
package app.listing.fields

import com.gardarel.listings.questionnaire.initial.InitialQuestionnaireViewModel

suspend fun CreateInitialContinuation(controller2: InitialQuestionnaireViewModel): Any? {
    return InitialQuestionnaireViewModel.navigateWithPrefill(controller2, null, null, null)
}
