/*
 * Emits the OpenHostHub navigation event without logging, unlike GarreVikAction, which emits the
 * same event.
 */
package app.host.onboarding

import app.host.onboarding.HostOnboardingViewModel.NavigationEvent

class ViewModelDismissAction(private val viewModel: HostOnboardingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigationEvents.l(NavigationEvent.OpenHostHub)
    }
}
