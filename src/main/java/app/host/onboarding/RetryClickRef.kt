/*
 * Retry handler that reloads through load(true), same as RefreshAction.
 */
package app.host.onboarding

class RetryClickRef(private val viewModel: HostOnboardingViewModel) : () -> Unit {
    override fun invoke() {
        this.viewModel.load(true)
    }
}
