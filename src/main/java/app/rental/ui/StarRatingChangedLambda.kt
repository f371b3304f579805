/*
 * Turns a star-rating change into a navigation event that opens the reservation detail screen for
 * the given reservation id.
 */
package app.rental.ui

private class StarRatingChangedLambda(
  private val viewModel: ReviewPromptsViewModel,
) : Function1<Int, Unit> {
  override fun invoke(reservationId: Int) {
    viewModel.navigationEvents.setValue(
      ReviewPromptsViewModel.ReviewsNavigationEvent.LaunchReservationDetailScreen(reservationId)
    )
  }
}
