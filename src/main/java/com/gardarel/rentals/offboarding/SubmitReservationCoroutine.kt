/*
 * Checks the offboarding selections, sends a cancellation for the reservation, and turns the
 * result into a submit state and a screen effect. Null selections in the view model become their
 * unselected defaults before checking. On success the flow may ask the review repository whether
 * to prompt, which picks between exiting and a move-out warning. On failure the error message is
 * kept in submitState. The call suspends, so it must run in a coroutine, as LaunchSubmitAction
 * does.
 */
package com.gardarel.rentals.offboarding

import app.review.ErrorResource
import app.review.Success
import com.gardarel.rentals.offboarding.OffboardingViewModel.IssueReason
import com.gardarel.rentals.offboarding.OffboardingViewModel.ReasonOption
import com.gardarel.rentals.offboarding.OffboardingViewModel.ScreenEffect
import com.gardarel.rentals.offboarding.OffboardingViewModel.StorageStatus
import com.gardarel.rentals.offboarding.OffboardingViewModel.SubmitState

class SubmitReservationCoroutine(
    val offboardingViewModel: OffboardingViewModel
) {

    suspend operator fun invoke() {
        val status =
            offboardingViewModel.storageStatus.value
                ?: StorageStatus.NoStorageStatusSelected

        val reason =
            offboardingViewModel.issueReason.value
                ?: IssueReason.NoIssueSelected

        val reasonType =
            offboardingViewModel.reasonOption.value
                ?: ReasonOption.LegacyOtherReason

        // A missing status or issue, a NeverMovedIn status, or the LegacyOtherReason option counts
        // as invalid.
        val showInvalidReason =
            status == StorageStatus.NoStorageStatusSelected
                || reason == IssueReason.NoIssueSelected
                || status == StorageStatus.NeverMovedIn
                || reasonType == ReasonOption.LegacyOtherReason
        // Returns before submitState is touched, so no request is sent and the screen shows no
        // Submitting state.
        if (showInvalidReason) {
            return
        }

        offboardingViewModel
            .submitState
            .value = SubmitState.Submitting

        // Explanation text is sent only when the chosen option needs it; otherwise an empty string
        // is sent, even if the user typed something.
        val submitPayload =
            if (reasonType.needsExplanation) {
                offboardingViewModel.explanation.value.orEmpty()
            } else {
                ""
            }

        // Sends each selection's key, not the value itself; for the option, its nested reason's
        // key is what gets sent.
        val response =
            offboardingViewModel
                .reservationRepository
                .cancelReservation(
                    offboardingViewModel.reservationId,
                    status.key,
                    reason.key,
                    reasonType.reason.key,
                    submitPayload
                )

        when (response) {

            is Success -> {

                // A renter still in the space leaves straight away, and no review lookup is made.
                if (status == StorageStatus.StillInSpace) {

                    offboardingViewModel
                        .viewEffects
                        .value = ScreenEffect.ExitOffboarding

                } else {

                    val result =
                        offboardingViewModel
                            .reviewRepository
                            .fetchShouldPromptForReview(offboardingViewModel.reservationId)
                            .dataOrNull()

                    // A null lookup result counts as no prompt, so the user gets ExitOffboarding.
                    val shouldPrompt =
                        result?.shouldPrompt ?: false

                    val effect =
                        if (shouldPrompt) {
                            ScreenEffect.MoveOutWarning
                        } else {
                            ScreenEffect.ExitOffboarding
                        }

                    offboardingViewModel.viewEffects.value = effect
                }

                // Set after the effect on both success branches, so Submitted always follows a
                // chosen effect.
                offboardingViewModel
                    .submitState
                    .value = SubmitState.Submitted
            }

            is ErrorResource -> {

                // A failed request leaves viewEffects alone and carries the response message in
                // SubmitFailed.
                offboardingViewModel
                    .submitState
                    .value =
                    SubmitState.SubmitFailed(response.message)
            }
        }
    }
}
