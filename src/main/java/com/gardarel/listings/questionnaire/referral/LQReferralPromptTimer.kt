package com.gardarel.listings.questionnaire.referral

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Delays the push-permission prompt and then signals the UI to show it.
 */
internal class LQReferralPromptTimer(
    private val viewModel: LQReferralViewModel,
) {
    suspend fun run() {
        // If the coroutine is cancelled during the delay, no prompt event is emitted.
        delay(PROMPT_DELAY)
        viewModel.uiEvents.value = ReferralUiEvent.PushPromptShown
    }

    companion object {
        private val PROMPT_DELAY = 2.seconds
    }
}
