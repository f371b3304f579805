/*
 * Records true under its banner-dismissed key in store, then calls the model's onRetry.
 */
package app.di.viewmodel

class DismissApprovalBanner(private val model: TopHostDependencies) : () -> Unit {
  override fun invoke() {
    model.store.saveBoolean("approval_rate_new_banner_dismissed", true)
    model.onRetry()
  }
}
