/*
 * Hosts the exit confirmation as a themed dialog fragment whose body is drawn with Compose inside
 * a view-binding layout. The constructor data is read by ExitDialogContent, which gets the
 * fragment itself so it can both dismiss it and run the data's quit callback.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.theme.ContentContainer
import com.gardarel.js.R
import com.gardarel.js.databinding.ExitConfirmationDialogBinding

class ExitConfirmationDialog(
    val exitConfirmationData: ExitConfirmationData? = null
) : DialogFragment() {

    override fun getTheme(): Int {
        return R.style.MaterialAlertDialog_rounded
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreated by the system, the dialog has no data (its action is not kept), so it is
        // dismissed; a dialog must still be returned.
        if (exitConfirmationData == null) dismiss()
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Clears the window's own background so only the inflated content shows through.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Inflated without a parent; the fragment attaches the returned root itself.
        val root = ExitConfirmationDialogBinding.inflate(inflater, null, false)
        root.composeView.setContent {
            ContentContainer {
                ExitDialogContent(this@ExitConfirmationDialog)
            }
        }
        return root.root
    }
}
