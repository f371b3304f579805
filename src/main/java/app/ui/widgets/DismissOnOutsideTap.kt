package app.ui.widgets

import android.app.Dialog
import android.widget.ImageView
import com.github.chrisbanes.photoview.PhotoView

/** Closes the photo preview when the user taps outside the photo. */
class DismissOnOutsideTap(private val dialog: Dialog) : PhotoView.OnOutsidePhotoTapListener {
    override fun onOutsidePhotoTap(imageView: ImageView) {
        dialog.dismiss()
    }
}
