/*
 * Closes a bottom sheet on click, then asks the view model to show either the leave dialog or the
 * fallback dialog.
 */
package app.chat.callbacks

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gardarel.chat.dialog.ChatDialogFragment

class BottomSheetDismissAltListener(
    private val bottomSheetDialog: BottomSheetDialog,
    private val fragment: ChatDialogFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        bottomSheetDialog.dismiss()
        fragment.viewModel.run {
            // Null counts as not preapproved; only this branch marks the sheet as dismissed.
            if (isPreapproved.value == true) {
                showLeaveDialog.value = true
                hasDismissedSheet = true
            } else {
                showFallbackDialog.value = true
            }
        }
    }
}
