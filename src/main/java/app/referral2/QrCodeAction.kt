/*
 * Handles the QR code button: it records the press under the "qr code" label, then sends the QR
 * code event through the view model's events.
 */
package app.referral2

import app.analytics.AnalyticsEvent

private class QrCodeAction(
    private val viewModel: ReferralV3Contract
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = this.viewModel
        viewModel.tracker
            .track(AnalyticsEvent.PressInviteShareButton("qr code"), stopAfter = false)
        viewModel.events.send(ReferralV3Contract.ReferralState.QrCodeEvent)
    }
}
