/*
 * Dismisses the bottom sheet, then starts the image picker for the fragment with the camera as the
 * source and a square crop.
 */
package app.listings.factory

import android.view.View
import animation.PickerHelper
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoFragment

class CameraOptionClickListener(
    val bottomSheetDialog: BottomSheetDialog,
    val fragment: LQPPhotoFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        bottomSheetDialog.dismiss()
        val picker = PickerHelper.createImagePicker(fragment)
        // Equal crop ratios keep the picked photo square.
        picker.crop(1.0f, 1.0f)
        picker.provider(ImageProvider.CAMERA)
        picker.start()
    }
}
