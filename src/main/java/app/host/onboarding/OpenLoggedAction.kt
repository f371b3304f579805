/*
 * Only logs the shared learn more clicked event; it emits no navigation.
 */
package app.host.onboarding

import analytics.AppEvent

class OpenLoggedAction(private val viewModel: HostOnboardingViewModel) : () -> Unit {
    override fun invoke() {
        this.viewModel.logger.logEvent(AppEvent.Common.LEARN_MORE_CLICKED, false)
    }
}
