/*
 * Submits the questionnaire's listing from a coroutine, reporting only through the view model's
 * LiveData fields: loading is raised first and lowered on every exit path, and the outcome lands
 * in submitted, noInternetError or errorMessage.
 */
package app.dialog

import app.review.ErrorResource
import app.review.Success
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import kotlinx.coroutines.CoroutineScope

class SubmitListingSuspend(
    private val viewModel: ListingQuestionnaireViewModel
) {

    suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.loading.value = true

        val preState = viewModel.currentStateLiveData.value

        // A missing current state is an error; a state equal to localDraft is marked submitted
        // without syncing or validating.
        if (preState == null || preState == viewModel.localDraft) {
            if (preState == viewModel.localDraft) {
                viewModel.submitted.value = true
                viewModel.loading.value = false

            } else {
                viewModel.errorMessage.value =
                    viewModel.resources.getString(R.string.something_went_wrong_try_again)
                viewModel.loading.value = false
            }
            return
        }

        // Drafts are synced with syncDraftChanges; other states are validated against localDraft,
        // and either result is handled below.
        val result = if (preState.isDraft) {
            viewModel.syncDraftChanges()
        } else {
            viewModel.validator.validate(viewModel.localDraft, preState)
        }

        when {
            result is Success -> {
                viewModel.submittedState.value = preState
                viewModel.submitted.value = true
            }

            // Only an ErrorResource flagged noInternet gets its own signal; every other failure
            // shows the couldNotSaveListing message.
            result is ErrorResource && result.noInternet -> {
                viewModel.noInternetError.value = true
            }

            else -> {
                viewModel.errorMessage.value =
                    viewModel.resources.getString(R.string.couldNotSaveListing)
            }
        }

        viewModel.loading.value = false
    }

}
