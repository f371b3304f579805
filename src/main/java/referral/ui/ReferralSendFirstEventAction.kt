/*
 * A click action that navigates the activity's navigator to ScreenInviteHome, passing a fixed
 * campaign string.
 */
package referral.ui

import com.gardarel.referralv3.ReferralV3Activity
import io.ScreenInviteHome

class ReferralSendFirstEventAction(private val activity: ReferralV3Activity) : () -> Unit {
    override fun invoke() {
        activity.navigator().navigate(ScreenInviteHome(campaign = "202307"))
    }
}
