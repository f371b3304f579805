/*
 * Marks showResult true through its event, then reloads the view model with load(true).
 */
package app.host.onboarding

class ShowResultAction(private val viewModel: HostOnboardingViewModel) : () -> Unit {
    override fun invoke() {
        val viewModel2: HostOnboardingViewModel = this.viewModel
        viewModel2.showResult.l(true)
        viewModel2.load(true)
    }
}
