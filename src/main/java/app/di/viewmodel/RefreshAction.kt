/*
 * Invoked as a callback, it calls the model's onLoadComplete and sends no event.
 */
package app.di.viewmodel

class RefreshAction(private val model: TopHostDependencies) : () -> Unit {
  override fun invoke() {
    model.onLoadComplete()
  }
}
