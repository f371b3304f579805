/*
 * Records true under its banner-dismissed key in store, then calls the model's onRetry.
 */
package app.di.viewmodel

class DismissGarreVikBanner(private val model: TopHostDependencies) : () -> Unit {
  override fun invoke() {
    model.store.saveBoolean("host_education_new_banner_dismissed", true)
    model.onRetry()
  }
}
