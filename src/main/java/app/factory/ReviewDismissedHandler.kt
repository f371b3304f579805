/*
 * No-argument callable that moves the view model's events holder to the Pending state.
 */
package app.factory

/**
 * Sets the pending event.
 */
internal class ReviewDismissedHandler(
    private val viewModel: RatingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.events.value = RatingViewModel.PendingState.Pending
    }
}
