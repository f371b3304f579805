package app.di.viewmodel

class OpenInboxAction(private val model: TopHostDashboardDependencies) : () -> Unit {
  override fun invoke() {
    // Emits OpenTopHostInfo, which HostScreen handles by selecting ProfileTab.
    model.onStatusChanged(TopHostViewModel.TopHostEvent.OpenTopHostInfo)
  }
}
