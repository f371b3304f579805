/*
 * Invite result callback: on success it clears invitees, turns email opt-in off, refreshes the
 * rows and shows a toast; failure does nothing.
 */
package referral.rows

import android.widget.Toast
import com.gardarel.js.R
import com.gardarel.referral.ReferralActivity

class InviteSuccessLambda(val activity: ReferralActivity) : (Boolean) -> Unit {
  override fun invoke(success: Boolean) {
    if (success) {
      activity.apply {
        viewModel.emailInvitees.clear()
        viewModel.emailOptIn.value = false
        viewModel.refreshRows()
        Toast.makeText(this, getString(R.string.invite_success), Toast.LENGTH_SHORT).show()
      }
    }
  }
}
