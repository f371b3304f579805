/*
 * Events the preview posts for the fragment to act on, covering edits, review notice and retry
 * prompts.
 */
package com.gardarel.listings.questionnaire.preview

import com.gardarel.listings.questionnaire.LQScreen
import app.listing.repository.LQState

sealed class PreviewEvent
{
    object Idle: PreviewEvent()
    data object LaunchGarreVik : PreviewEvent()

    data class LaunchForEdit(val lqScreen: LQScreen): PreviewEvent()
    data class NotifySubmittedForReview(val lqState: LQState): PreviewEvent()
    // retryAction is a function, so data-class equality compares it by reference only.
    data class PromptRetryDialog(val message: String, val retryAction: () -> Unit): PreviewEvent()
}
