package app.di.viewmodel

class DismissApprovalBanner(private val model: TopHostDashboardDependencies) : () -> Unit {
  override fun invoke() {
    // The dismissal flag is written before onRetry, so it is already set when onRetry runs.
    model.store.putBoolean("approval_rate_new_banner_dismissed", true)
    model.onRetry()
  }
}
