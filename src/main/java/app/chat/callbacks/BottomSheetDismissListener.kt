/*
 * Closes a bottom sheet on click, then asks the view model to show either the remove dialog or the
 * fallback dialog.
 */
package app.chat.callbacks

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gardarel.chat.dialog.ChatDialogFragment

class BottomSheetDismissListener(
    private val bottomSheetDialog: BottomSheetDialog,
    private val fragment: ChatDialogFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        bottomSheetDialog.dismiss()
        fragment.viewModel.run {
            // A null value takes the fallback branch, which leaves hasDismissedSheet unchanged.
            if (isPreapproved.value == true) {
                showRemoveDialog.value = true
                hasDismissedSheet = true
            } else {
                showFallbackDialog.value = true
            }
        }
    }
}
