/*
 * Dialog button handler that asks the fragment's app coordinator to open sign-up with the
 * fragment's context. It ignores which button was pressed.
 */
package app.authentication.flow

import android.content.DialogInterface
import com.gardarel.authentication.ResendVerificationEmailFragment

class OpenAppDialogListener(private val fragment: ResendVerificationEmailFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.appCoordinator.openSignUp(fragment.requireContext())
    }
}
