/*
 * Error callback: clears invitees, turns email opt-in off and refreshes the rows, then shows an
 * alert whose message is parsed as HTML; OK only dismisses it.
 */
package referral.rows

import android.text.Html
import com.gardarel.js.R
import com.gardarel.referral.ReferralActivity
import ui.dialog.AlertDialogBuilder

class ShowEmailErrorLambda(val activity: ReferralActivity) : (String) -> Unit {
  override fun invoke(message: String) {
    activity.apply {
      viewModel.emailInvitees.clear()
      viewModel.emailOptIn.value = false
      viewModel.refreshRows()
      AlertDialogBuilder(this).apply {
        setTitle(R.string.email_errors)
        setMessage(Html.fromHtml(message))
        setPositiveButton(R.string.okay) { _, _ ->
        }
        show()
      }
    }
  }
}
