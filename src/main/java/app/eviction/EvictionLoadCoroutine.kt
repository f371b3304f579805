/*
 * Sends the eviction request with the view model's reservation id and message, then routes a
 * successful reservation to confirmed or declined and publishes the result.
 */
package app.eviction

import app.review.Success

suspend fun eviction(viewModel: EvictionConfirmationViewModel) {
  val repository = viewModel.repository
  val reservation = viewModel.reservation
  val message = viewModel.message.value
  val result = repository.evictReservation(reservation.id, message.orEmpty())
  if (result is Success) {
    if (result.data.isActiveState()) {
      viewModel.confirmed.value = result.data!!
    } else {
      viewModel.declined.value = result.data!!
    }
    viewModel.message.value = ""
  }
  viewModel.result.value = result
}
