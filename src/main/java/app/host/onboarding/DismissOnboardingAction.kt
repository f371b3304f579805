/*
 * Records that the host dismissed onboarding. A local preference flag is set at once, the profile
 * update and reload run in the view model's coroutine scope, and the click is logged without
 * waiting for either of them.
 */
package app.host.onboarding

import app.analytics.events.HostOnboardingEvent

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import profile.UserAttribute

class DismissOnboardingAction(private val viewModel: HostOnboardingViewModel) : () -> Unit {
    override fun invoke() {
        val viewModel2: HostOnboardingViewModel = this.viewModel
        viewModel2.preferences.putBoolean("host_dismissed_completed_onboarding", true)
        // Store the dismissal on the user's profile as well, then reload the screen.
        viewModel2.viewModelScope.launch {
            viewModel2.userRepository.updateUserAttribute(
                viewModel2.preferences.userId,
                UserAttribute.Key.HOST_DISMISSED_ONBOARDING,
                "true"
            )
            // Runs only after the update call returns.
            viewModel2.load(true)
        }
        viewModel2.logger.logEvent(
            HostOnboardingEvent.Click("dismiss"), false
        )
    }
}
