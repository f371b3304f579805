/*
 * Logs the not-moved-in press event and then moves the view model's events to Pending, which a
 * successful review also does.
 */
package app.factory

import app.analytics.events.PressEvent as AnalyticsEvent

internal class ReviewSkipHandler(
    private val viewModel: RatingViewModel,
) : () -> Unit {
    override fun invoke() {
        val event = AnalyticsEvent.ReviewNotMovedInButton
        viewModel.analytics.trackEventWithOptions(event, false)
        viewModel.events.value =
            RatingViewModel.PendingState.Pending
    }
}
