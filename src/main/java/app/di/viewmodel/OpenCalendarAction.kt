/*
 * Invoked as a callback, it reports OpenListings through the model's onStatusChanged.
 */
package app.di.viewmodel

class OpenCalendarAction(private val model: TopHostDependencies) : () -> Unit {
  override fun invoke() {
    model.onStatusChanged(TopHostViewModel.TopHostEvent.OpenListings)
  }
}
