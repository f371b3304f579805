/*
 * Handler for the sheet's dismiss button; it closes the dialog and does nothing else.
 */
package obvario

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissSheetClickListener(val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
