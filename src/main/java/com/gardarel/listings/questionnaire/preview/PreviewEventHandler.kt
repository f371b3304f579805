/*
 * Turns preview events into fragment actions. It can update the shared draft, show a retry error
 * dialog, launch the edit screen, open payment settings, or leave the screen when idle.
 */
package com.gardarel.listings.questionnaire.preview

import androidx.navigation.fragment.findNavController
import app.links.showErrorDialog
import app.vehicle.EditListingContractInput

class PreviewEventHandler(
    private val fragment: LQPreviewFragment,
) : (PreviewEvent) -> Unit {
    override fun invoke(event: PreviewEvent) {
        // Idle is matched as an object, and the other events are matched by type.
        when (event) {
            is PreviewEvent.NotifySubmittedForReview -> {
                // The questionnaire's draft takes the submitted status.
                fragment.sharedViewModel.localDraftLiveData.value = event.lqState
            }
            is PreviewEvent.PromptRetryDialog -> showErrorDialog(
                fragment.requireActivity(),
                fragment.presenter,
                event.message,
                null,
                false,
                event.retryAction,
            )
            is PreviewEvent.LaunchForEdit -> fragment.viewModel.listing.value?.let {
                // This is skipped when no listing is loaded, and the whole handler returns early
                // when the screen has no analytics screen name.
                fragment.resultLauncher.launch(
                    EditListingContractInput(
                        state = it,
                        screenName = event.lqScreen.analyticsScreen?.screenName ?: return,
                    ),
                )
            }
            is PreviewEvent.LaunchGarreVik -> {
                fragment.presenter.openPaymentSettings(
                    fragment.requireContext(),
                    true,
                    true,
                )
            }
            PreviewEvent.Idle -> fragment.findNavController().popBackStack()
        }
    }
}
