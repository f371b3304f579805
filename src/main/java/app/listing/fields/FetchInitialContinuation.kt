/*
 * Loads photo shapes on the view model with a null argument and returns the result.
 */
package app.listing.fields

import com.gardarel.listings.questionnaire.initial.InitialQuestionnaireViewModel

suspend fun FetchInitialContinuation(viewModel: InitialQuestionnaireViewModel): Any? {
    return viewModel.loadPhotoShapes(null)
}
