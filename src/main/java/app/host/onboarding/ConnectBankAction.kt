package app.host.onboarding

import app.analytics.events.HostOnboardingEvent

import app.host.onboarding.HostOnboardingViewModel.NavigationEvent

class ConnectBankAction(private val viewModel: HostOnboardingViewModel) : () -> Unit {
    override fun invoke() {
        val viewModel2: HostOnboardingViewModel = this.viewModel
        // Logged as connect bank, but the posted event opens the listings screen.
        viewModel2.navigationEvents.l(NavigationEvent.OpenListings)
        viewModel2.logger.logEvent(
            HostOnboardingEvent.Click("connect bank"), false
        )
    }
}
