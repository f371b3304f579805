package com.gardarel.listings.questionnaire.preview

import androidx.lifecycle.viewModelScope
import dialogs.showErrorDialog
import app.vehicle.EditListingContractInput
import kotlinx.coroutines.launch
import navigation.findNavigator

class PreviewEventHandler(
    private val fragment: LQPreviewFragment,
) : (PreviewEvent) -> Unit {
    override fun invoke(event: PreviewEvent) {
        when (event) {
            is PreviewEvent.NotifySubmittedForReview -> {
                val lqViewModel = fragment.lqViewModel
                val lqState = event.lqState
                val currentLqState = lqViewModel.lqState
                // Read before the state is overwritten below, so the submittable-to-submitted
                // transition can still be detected.
                val previous = currentLqState.value
                // Only a transition from a submittable state into the submitted one triggers the refresh
                if (previous != null && previous.canBeSubmitted() && lqState.isSubmitted()) {
                    lqViewModel.submittedForReview.i(true)
                    val listingId = lqState.listingId
                    if (listingId != null) {
                        val id = listingId.toInt()
                        // Launched in viewModelScope, so the refresh keeps running after this call
                        // returns.
                        lqViewModel.viewModelScope.launch { lqViewModel.refreshListing(id) }
                    }
                }
                // Stored whether or not the refresh fired, with the pending review state made
                // current.
                currentLqState.value = lqState.copy(reviewState = lqState.pendingReviewState)
            }
            is PreviewEvent.PromptRetryDialog -> showErrorDialog(
                fragment.requireActivity(),
                fragment.appCoordinator,
                event.message,
                null,
                false,
                event.retryAction,
            )
            is PreviewEvent.LaunchForEdit -> fragment.viewModel.lqState.value?.let {
                // Nothing is launched when there is no state or the screen has no analytics
                // screen.
                fragment.resultLauncher.launch(
                    EditListingContractInput(
                        listing = it,
                        screen = event.lqScreen.analyticsScreen?.name ?: return,
                    ),
                )
            }
            is PreviewEvent.LaunchGarreVik -> {
                fragment.appCoordinator.openPaymentSettings(
                    fragment.requireContext(),
                    true,
                    true,
                )
            }
            // Idle leaves this screen by navigating back.
            PreviewEvent.Idle -> findNavigator(fragment).navigateBack()
        }
    }
}
