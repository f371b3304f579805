/*
 * Logs a ScreenInviteTrackReferrals analytics event through the activity each time the callback is
 * invoked.
 */
package referral.ui

import com.gardarel.referralv3.ReferralV3Activity
import io.ScreenInviteTrackReferrals

class ReferralShareLambda(
    private val activity: ReferralV3Activity,
) : () -> Unit {
    override fun invoke() {
        activity.analytics().logEvent(ScreenInviteTrackReferrals("202307"))
    }
}
