/*
 * Handles the contacts share button: it records the press under the "contacts" label, then sends
 * the contacts event through the view model's events.
 */
package app.referral2

import app.analytics.AnalyticsEvent

private class ContactsAction(
    private val viewModel: ReferralV3Contract
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = this.viewModel
        viewModel.tracker
            .track(AnalyticsEvent.PressInviteShareButton("contacts"), stopAfter = false)
        viewModel.events.send(ReferralV3Contract.ReferralState.ContactsEvent)
    }
}
