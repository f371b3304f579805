/*
 * Invoked as a callback, it reports OpenLearnMore through the model's onStatusChanged.
 */
package app.di.viewmodel

class OpenPayoutsAction(private val model: TopHostDependencies) : () -> Unit {
  override fun invoke() {
    model.onStatusChanged(TopHostViewModel.TopHostEvent.OpenLearnMore)
  }
}
