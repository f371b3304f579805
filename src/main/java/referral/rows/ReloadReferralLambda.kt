/*
 * Refreshes the activity's rows whatever the Boolean result is.
 */
package referral.rows

import com.gardarel.referral.ReferralActivity

class ReloadReferralLambda(val activity: ReferralActivity) : (Boolean) -> Unit {
  override fun invoke(success: Boolean) {
    activity.viewModel.refreshRows()
  }
}
