/*
 * Handles a click according to its type: type 0 closes a bottom sheet and opens the gallery picker
 * with a square crop, and any other type asks a photo list delegate to choose the photo at the
 * clicked holder's position.
 */
package app.listings.factory

import android.view.View
import animation.PickerHelper
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import app.adapter.ProfilePhotoListDelegate
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoFragment

class ChoiceClickListener(
    val type: Int,
    val target: Any?,
    val extra: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // These casts give target and extra the types each branch needs; a mismatched pair
                // throws ClassCastException.
                target as BottomSheetDialog
                extra as LQPPhotoFragment
                target.dismiss()
                val picker = PickerHelper.createImagePicker(extra)
                picker.crop(1.0f, 1.0f)
                picker.provider(ImageProvider.GALLERY)
                picker.start()
            }
            else -> {
                target as ProfilePhotoListDelegate
                extra as ProfilePhotoListDelegate.ViewHolder
                target.chooseProfilePhoto(extra.bindingAdapterPosition)
            }
        }
    }
}
