/*
 * Invoked as a callback, it reports OpenTopHostInfo through the model's onStatusChanged.
 */
package app.di.viewmodel

class OpenInboxAction(private val model: TopHostDependencies) : () -> Unit {
  override fun invoke() {
    model.onStatusChanged(TopHostViewModel.TopHostEvent.OpenTopHostInfo)
  }
}
