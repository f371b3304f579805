/*
 * Handles the bottom sheet's camera choice by closing the sheet and then starting a camera picker
 * for the photo upload fragment.
 */
package app.photos

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadFragment
import animation.PickerHelper

class TakePhotoSheetClickListener(
    private val bottomSheetDialog: BottomSheetDialog,
    private val fragment: LQPhotoUploadFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The sheet is dismissed before the camera picker starts, so it does not stay open behind
        // the camera.
        bottomSheetDialog.dismiss()
        PickerHelper.createCameraPicker(fragment).start()
    }
}
