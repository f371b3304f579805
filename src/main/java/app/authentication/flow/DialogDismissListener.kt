/*
 * When the dialog is dismissed, by a button or by cancelling, pops one entry off the fragment's
 * navigation back stack.
 */
package app.authentication.flow

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import com.gardarel.authentication.ForgotPasswordEmailEntryFragment

internal class DialogDismissListener(private val fragment: ForgotPasswordEmailEntryFragment) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.findNavController().popBackStack()
    }
}
