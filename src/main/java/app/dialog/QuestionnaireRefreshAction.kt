package app.dialog

import androidx.lifecycle.viewModelScope
import app.review.ErrorResource
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import kotlinx.coroutines.launch

class QuestionnaireRefreshAction(
    private val viewModel: ListingQuestionnaireViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.isLoading.value = true

            // A submitted listing skips syncing and goes straight to the next screen
            val listingState = viewModel.listingStateLiveData.value
            // A null state counts as not submitted and goes through the sync path.
            if (listingState?.isSubmitted() == true) {
                // When the flag is absent it reads as false, which shows the listing-created
                // screen.
                if (viewModel.draftSync.getBoolean("should_show_host_onboarding", false)) {
                    viewModel.showHostOnboarding.value = true
                } else {
                    viewModel.showListingCreated.value = true
                }
                viewModel.isLoading.value = false
                return@launch
            }

            // These run in order before the draft id is published and the created screen shown; a
            // failed sync shows its error instead (an unchanged draft has nothing to sync).
            val syncResult = viewModel.syncDraftChanges()
            viewModel.updateUserProfile()
            if (syncResult is ErrorResource &&
                viewModel.listingStateLiveData.value != viewModel.localDraft2
            ) {
                viewModel.submitListingFailure.value = syncResult.message
                viewModel.isLoading.value = false
                return@launch
            }
            // A state with no id publishes a list holding 0.
            viewModel.listingRepository.draftIdData.value =
                listOf(
                    viewModel.listingStateLiveData.value?.id?.toInt() ?: 0,
                )
            viewModel.showListingCreated.value = true
            viewModel.isLoading.value = false
        }
    }
}
