/*
 * Acts as a no-argument callback that forwards to the activity's back-press handling.
 */
package referral.ui

import com.gardarel.referralv3.ReferralV3Activity

class ReferralBackLambda(
    private val activity: ReferralV3Activity,
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
