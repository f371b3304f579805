package app.host.onboarding

import app.analytics.events.HostOnboardingEvent

import app.host.onboarding.HostOnboardingViewModel.NavigationEvent

class ConnectBankAction(private val viewModel: HostOnboardingViewModel) : () -> Unit {
    override fun invoke() {
        val viewModel2: HostOnboardingViewModel = this.viewModel
        // Opens the payout account screen, where the host connects a bank.
        viewModel2.navigationEvents.l(NavigationEvent.OpenPayoutAccount)
        viewModel2.logger.logEvent(
            HostOnboardingEvent.Click("connect bank"), false
        )
    }
}
