/*
 * An action that opens ScreenInviteFaqs through the activity's navigator, using the same fixed
 * campaign value as the home invite action.
 */
package referral.ui

import com.gardarel.referralv3.ReferralV3Activity
import io.ScreenInviteFaqs

class ReferralSmsInviteAction(private val activity: ReferralV3Activity) : () -> Unit {
    override fun invoke() {
        activity.navigator().navigate(ScreenInviteFaqs(campaign = "202307"))
    }
}
