/*
 * A dismiss callback that closes the screen by calling the activity's onBackPressed.
 */
package referral.ui

import com.gardarel.referralv3.ReferralV3Activity

class ReferralDismissAction(private val activity: ReferralV3Activity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
