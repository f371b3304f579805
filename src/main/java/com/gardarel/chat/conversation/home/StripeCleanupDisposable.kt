package com.gardarel.chat.conversation.home

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job

/**
 * Cleanup handler that cancels the coroutine job and detaches all helpers.
 */
class StripeCleanupDisposable(
    private val job: Job,
    private val stripeHelper: com.gardarel.neighborutils.stripe.StripeHelper,
    private val viewModel: ConversationHomeViewModel,
) : DisposableEffectResult {
    /**
     * Works on the sections present at dispose time. Sections whose helper is still null are
     * skipped.
     */
    override fun dispose() {
        job.cancel()
        // Detach all helpers from the Stripe owner
        viewModel.bookingSectionViewModels.value.values
            .mapNotNull { it.helperState.value }
            .forEach { helper -> stripeHelper.detachIntegrationOwner(helper) }
    }
}
