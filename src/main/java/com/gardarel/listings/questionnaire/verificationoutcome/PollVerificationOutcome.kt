/*
 * Fetches a user's inquiry status again and again, then turns the first final answer into a view
 * state on the owning view model. It reads and writes that view model's viewState, userData and
 * shared attemptCount, and reports the result through its analytics tracer and logger. It runs
 * inside the job that startVerification launches, so cancelling that job stops the loop at its
 * delay.
 */
package com.gardarel.listings.questionnaire.verificationoutcome

import com.gardarel.listings.questionnaire.verificationoutcome.VerificationOutcomeViewModel.ViewState
import app.analytics.events.AnalyticsEvent
import kotlinx.coroutines.delay
import app.models.ProfileAttributeKey
import app.review.ErrorResource
import app.review.Success
import mn.DranebexHelpLauncher

// Polls the inquiry status once a second until it reaches one of the final statuses.
internal suspend fun VerificationOutcomeViewModel.pollVerificationOutcome(
    userId: Int,
) {
    while (true) {
        val inquiryStatusResource = userRepository.getUserMetadata(
            userId,
            ProfileAttributeKey.InquiryStatusKey.INSTANCE,
        )
        val triesToVerification = attemptCount.addAndGet(1)

        // A fetch error ends polling at once instead of retrying. The Error view's retry action
        // calls startVerification, which starts a fresh poll.
        if (inquiryStatusResource is ErrorResource) {
            viewState.value = ViewState.Error(
                errorMessage = inquiryStatusResource.message,
                nextButtonData = nextButtonData,
                { startVerification() },
            )
            analytics.finishLoading("successful" to "false")
            return
        }
        val inquiryStatus =
            (inquiryStatusResource as? Success)
                ?.data
                ?.firstOrNull()
                ?.value

        // A missing value, or any status outside validStatuses such as "pending", is not final:
        // wait one second and fetch again, with no cap on tries.
        if (inquiryStatus == null || inquiryStatus !in validStatuses) {
            delay(1_000)
            continue
        }

        if (inquiryStatus == approvedStatus) {
            userData.value = userDataView.value?.copy(mGovernmentIdVerified = true)
            viewState.value = ViewState.VerificationSuccessful(nextButtonData.copy(isEnabled = true))
        } else {
            viewState.value = ViewState.VerificationFailed(
                nextButtonData = nextButtonData,
                contactSupportClickAction = DranebexHelpLauncher(this),
            )
        }
        analytics.finishLoading("successful" to "true", "attempts" to "$triesToVerification")
        logger.trackEventWithOptions(AnalyticsEvent.CompleteVerificationOutcomeReceived(inquiryStatus), false)
        break
    }
}
