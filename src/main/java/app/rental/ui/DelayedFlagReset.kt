/*
 * Waits one second, then turns off the view model's pull-refresh flag.
 */
package app.rental.ui

import kotlinx.coroutines.delay

internal class DelayedFlagReset(private val viewModel: ReviewPromptsViewModel) {
    suspend fun run() {
        delay(1_000)
        viewModel.pullRefreshEnabled.value = false
    }
}
