/*
 * Invoked as a callback, it reports OpenReviews through the model's onStatusChanged.
 */
package app.di.viewmodel

class OpenNotificationsAction(private val model: TopHostDependencies) : () -> Unit {
  override fun invoke() {
    model.onStatusChanged(TopHostViewModel.TopHostEvent.OpenReviews)
  }
}
