/*
 * Invoked as a callback, it reports OpenHelpCenter through the model's onStatusChanged.
 */
package app.di.viewmodel

class OpenSettingsAction(private val model: TopHostDependencies) : () -> Unit {
  override fun invoke() {
    model.onStatusChanged(TopHostViewModel.TopHostEvent.OpenHelpCenter)
  }
}
