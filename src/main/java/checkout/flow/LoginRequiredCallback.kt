/*
 * When invoked with a deeplink URL, shows a login-required alert. Its positive button passes the
 * activity and that URL to LoginClickListener.
 */
package checkout.flow

import com.gardarel.checkout.ReservationCheckoutFlowActivity
import com.gardarel.js.R
import dialog.AlertDialogBuilder

class LoginRequiredCallback(
    private val activity: ReservationCheckoutFlowActivity,
) : Function1<String, Unit> {
    override fun invoke(deeplinkUrl: String) {
        val builder = AlertDialogBuilder(activity)
        builder.setTitle(R.string.loginRequired)
        builder.setMessage(R.string.loginRequiredBody)
        builder.setPositiveButton(
            R.string.sign_in_create_account,
            LoginClickListener(activity, deeplinkUrl)
        )
        // Each call builds and shows a new dialog and keeps no reference to it.
        builder.show()
    }
}
