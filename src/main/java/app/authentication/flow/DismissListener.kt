/*
 * Pops the fragment's navigation back stack when the dialog it is attached to is dismissed,
 * whichever way the dismissal happens.
 */
package app.authentication.flow

import android.content.DialogInterface
import com.gardarel.authentication.ResendVerificationEmailFragment
import androidx.navigation.fragment.findNavController

class DismissListener(private val fragment: ResendVerificationEmailFragment) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        fragment.findNavController().popBackStack()
    }
}
