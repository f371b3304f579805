/*
 * Invoking this callback calls the activity's onBackPressed, the same as a system back press.
 */
package referral.ui

import com.gardarel.referralv3.ReferralV3Activity

class ReferralBackPressAction4(private val activity: ReferralV3Activity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
