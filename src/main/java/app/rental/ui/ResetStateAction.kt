/*
 * Marks a refresh as pending, then emits a NavigateBack navigation event.
 */
package app.rental.ui

import app.rental.ui.ReviewPromptsViewModel.ReviewsNavigationEvent

internal class ResetStateAction(private val viewModel: ReviewPromptsViewModel) {
    operator fun invoke() {
        viewModel.refreshPending = true
        viewModel.navigationEvents.value = ReviewsNavigationEvent.NavigateBack
    }
}
