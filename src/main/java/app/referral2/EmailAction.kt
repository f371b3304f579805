/*
 * Handles the email share button: it records the press under the "email" label, then sends the
 * email event through the view model's events.
 */
package app.referral2

import app.analytics.AnalyticsEvent

private class EmailAction(
    private val viewModel: ReferralV3Contract
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = this.viewModel
        viewModel.tracker
            .track(AnalyticsEvent.PressInviteShareButton("email"), stopAfter = false)
        viewModel.events.send(ReferralV3Contract.ReferralState.EmailEvent)
    }
}
