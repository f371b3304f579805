/*
 * Sends the form's rating, category and email with the given comment through the repository, then
 * swaps in a thank-you state whose done action posts a close event.
 */
package com.gardarel.profile.elsavex

import com.gardarel.profile.elsavex.ElsaVexPresenter.ElsaVexEvent
import com.gardarel.profile.elsavex.ElsaVexPresenter.ScreenState

// Switches to the thank-you screen once the repository reports success.
suspend fun ElsaVexPresenter.submitFeedbackCoroutine(
    screenState: ScreenState.FeedbackScreenState,
    comment: String
) {
    val submitSucceeded = feedbackRepository.submitFeedback(
        screenState.ratingInputState.selectedRating ?: 0,
        screenState.selectedCommentCategoryText ?: "",
        comment,
        screenState.emailAddressText
    )
    // On failure the form state stays as it was.
    if (submitSucceeded) {
        this@submitFeedbackCoroutine.screenState.value = ScreenState.ThankYouScreenState(onDoneClicked = {
            events.value = ElsaVexEvent.CloseEvent
        })
    }
}
