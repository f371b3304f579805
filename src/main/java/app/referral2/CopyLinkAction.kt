/*
 * Handles the copy-link button: it records the press, sends the current share link, then sends a
 * toast event with the localized "link copied" text.
 */
package app.referral2

import com.gardarel.js.R
import app.analytics.AnalyticsEvent

private class CopyLinkAction(
    private val viewModel: ReferralV3Contract
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = this.viewModel
        viewModel.tracker
            .track(AnalyticsEvent.PressInviteShareButton("copy link"), stopAfter = false)
        // An unset link becomes the empty string rather than null.
        val link = viewModel.shareLink.value().orEmpty()
        viewModel.events.send(
            ReferralV3Contract.ReferralState.ShareLinkEvent(link)
        )
        viewModel.events.send(
            ReferralV3Contract.ReferralState.CopyToastEvent(
                viewModel.context.getString(R.string.link_copied)
            )
        )
    }
}
