/*
 * Invoked as a callback, it reports OpenFaqs through the model's onStatusChanged.
 */
package app.di.viewmodel

class CloseHostAction(private val model: TopHostDependencies) : () -> Unit {
  override fun invoke() {
    model.onStatusChanged(TopHostViewModel.TopHostEvent.OpenFaqs)
  }
}
