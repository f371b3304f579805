/*
 * Click listener whose only action is closing the given bottom sheet.
 */
package app.reservation.details

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissBottomSheetClickListener(private val bottomSheetDialog: BottomSheetDialog) :
    View.OnClickListener {
    override fun onClick(view: View?) = bottomSheetDialog.dismiss()
}
