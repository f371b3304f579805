/*
 * Click handler that emits the OpenHostHub navigation event through the view model, then logs a
 * click tagged new host education.
 */
package app.host.onboarding

import app.analytics.events.HostOnboardingEvent

import app.host.onboarding.HostOnboardingViewModel.NavigationEvent

class GarreVikAction(private val viewModel: HostOnboardingViewModel) : () -> Unit {
    override fun invoke() {
        this.viewModel.navigationEvents.l(NavigationEvent.OpenHostHub)
        this.viewModel.logger.logEvent(
            HostOnboardingEvent.Click("new host education"), false
        )
    }
}
