/*
 * Listener for the report button of the account-exists dialog. It passes the stored message and
 * the current activity to the app coordinator's external-app opener.
 */
package app.signup

import android.content.DialogInterface
import com.gardarel.authentication.createaccount.CreateAccountFragment

class ReportClickListener(
    private val fragment: CreateAccountFragment,
    private val message: String
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.appCoordinator.openExternalApp(
            fragment.requireActivity(),
            message
        )
    }
}
