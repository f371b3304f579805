/*
 * Click listener that dismisses the given bottom sheet dialog, whichever view was clicked.
 */
package app.chat.callbacks

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissSheetClickListener(val bottomSheetDialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        bottomSheetDialog.dismiss()
    }
}
