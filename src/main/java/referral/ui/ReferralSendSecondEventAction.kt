/*
 * A click action that navigates to ScreenInviteWhoToRefer through the activity's navigator, with
 * default arguments.
 */
package referral.ui

import com.gardarel.referralv3.ReferralV3Activity
import io.ScreenInviteWhoToRefer

class ReferralSendSecondEventAction(private val activity: ReferralV3Activity) : () -> Unit {
    override fun invoke() {
        activity.navigator().navigate(ScreenInviteWhoToRefer())
    }
}
