/*
 * Dialog button listener that calls the fragment's appCoordinator.openSignUp with its context; the
 * dialog and button are ignored.
 */
package app.authentication.flow

import android.content.DialogInterface
import com.gardarel.authentication.ForgotPasswordEmailEntryFragment

internal class OpenEmailAppClickListener(private val fragment: ForgotPasswordEmailEntryFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.appCoordinator.openSignUp(fragment.requireContext())
    }
}
