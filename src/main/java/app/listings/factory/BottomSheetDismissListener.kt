/*
 * Click listener that dismisses the bottom sheet dialog it was built with.
 */
package app.listings.factory

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetDismissListener(
    val bottomSheetDialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        bottomSheetDialog.dismiss()
    }
}
