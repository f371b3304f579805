/*
 * On click, closes the bottom sheet and launches a gallery picker built for the fragment.
 */
package app.reservation.details

import animation.PickerHelper
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gardarel.listings.reservation.details.ReservationInfoFragment

class DismissAndNavigateClickListener(
    private val bottomSheetDialog: BottomSheetDialog,
    private val fragment: ReservationInfoFragment,
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // The sheet is dismissed first, so it is already closed when the picker opens.
        bottomSheetDialog.dismiss()
        PickerHelper
            .createGalleryPicker(fragment)
            .launch()
    }
}
