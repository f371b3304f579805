/*
 * Forces a reload by calling the view model's load with true.
 */
package app.host.onboarding

class RefreshAction(private val viewModel: HostOnboardingViewModel) : () -> Unit {
    override fun invoke() {
        this.viewModel.load(true)
    }
}
