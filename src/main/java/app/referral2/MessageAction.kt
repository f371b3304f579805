/*
 * Handles the message share button: it records the press under the "message" label, then sends a
 * message event carrying the text built by buildShareText.
 */
package app.referral2

import app.analytics.AnalyticsEvent

private class MessageAction(
    private val viewModel: ReferralV3Contract
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = this.viewModel
        viewModel.tracker
            .track(AnalyticsEvent.PressInviteShareButton("message"), stopAfter = false)
        viewModel.events.send(
            ReferralV3Contract.ReferralState.MessageEvent(ReferralV3Contract.buildShareText(viewModel))
        )
    }
}
