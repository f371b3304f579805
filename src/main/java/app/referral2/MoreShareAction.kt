/*
 * Handles the "more" share button: it records the press, then sends an event carrying the
 * localized email subject and the text from buildShareText.
 */
package app.referral2

import com.gardarel.js.R
import app.analytics.AnalyticsEvent

private class MoreShareAction(
    private val viewModel: ReferralV3Contract
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = this.viewModel
        viewModel.tracker
            .track(AnalyticsEvent.PressInviteShareButton("more"), stopAfter = false)
        viewModel.events.send(
            ReferralV3Contract.ReferralState.MoreShareEvent(
                viewModel.context.getString(R.string.referral_v3_email_subject),
                ReferralV3Contract.buildShareText(viewModel)
            )
        )
    }
}
