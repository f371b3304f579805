/*
 * Shows the exit confirmation as a rounded dialog fragment whose content is drawn by Compose
 * inside an inflated layout. The optional onDismiss action is handed to the composed body, which
 * runs it from the close link. The keep-watching button only dismisses the fragment.
 */
package app.education.video

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.gardarel.js.R
import com.gardarel.js.databinding.ExitConfirmationDialogBinding
import app.ui.theme.ContentContainer

public class ExitConfirmationDialogFragment(
    val onDismiss: ConfirmExitAction? = null,
) : DialogFragment() {

    override fun getTheme(): Int = R.style.MaterialAlertDialog_rounded

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreated by the system, the dialog has no onDismiss (it is not kept), so it is
        // dismissed; a dialog must still be returned.
        if (onDismiss == null) dismiss()
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View? {
        // A transparent window background lets the rounded theme and the composed content show
        // their own shape instead of a rectangular window fill.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val binding = ExitConfirmationDialogBinding.inflate(inflater)
        with(binding) {
            composeView.setContent {
                ContentContainer {
                    BodyTextContent(this@ExitConfirmationDialogFragment)()
                }
            }
        }
        return binding.root
    }
}
