/*
 * On click, closes the bottom sheet and launches a camera picker created for the fragment.
 */
package app.reservation.details

import animation.PickerHelper
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gardarel.listings.reservation.details.ReservationInfoFragment

class DismissAndNavigateOtherClickListener(
    private val bottomSheetDialog: BottomSheetDialog,
    private val fragment: ReservationInfoFragment,
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Dismissing first means the sheet has already closed before the camera picker starts.
        bottomSheetDialog.dismiss()
        PickerHelper
            .createCameraPicker(fragment)
            .launch()
    }
}
