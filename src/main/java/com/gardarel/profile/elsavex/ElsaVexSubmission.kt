package com.gardarel.profile.elsavex

/**
 * Submits the rating, comment and source of the current feedback state together with the
 * additional comment text to the repository's submit API. On success a
 * [ElsaVexViewModel.Event.Complete] event is posted whose callback moves the state to
 * [ElsaVexViewModel.State.Submitted].
 *
 * @param feedbackState The current shared feedback state data
 * @param additionalCommentText The additional comment text to submit.
 */
internal suspend fun ElsaVexViewModel.submitFeedbackForm(
    feedbackState: ElsaVexViewModel.Event.FeedbackState,
    additionalCommentText: String
) {
    // A missing rating is sent as 0 and a missing comment as an empty string, so submit always
    // gets non-null values.
    val rating = feedbackState.rating.value ?: 0
    val comment = feedbackState.comment.orEmpty()

    val submit = feedbackRepository.submit(rating, comment, additionalCommentText, feedbackState.source)

    // On a false result nothing is posted and the state stays unchanged.
    if (submit) {
        events.setValue(ElsaVexViewModel.Event.Complete {
            state.value = ElsaVexViewModel.State.Submitted
        })
    }
}
