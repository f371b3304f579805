/*
 * Shows a translucent full-screen dialog with a close icon and a zoomable PhotoView that loads the
 * given URL through Coil. setCancelable(false) stops the back button from closing it, so dismissal
 * relies on the listeners that receive the dialog. These are wired to taps outside the photo,
 * flings and the close icon.
 */
package animation

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.ImageView
import app.chat.callbacks.DialogClickListener
import coil.load
import app.ui.widgets.DismissOnOutsideTap
import com.github.chrisbanes.photoview.PhotoView
import com.gardarel.js.R

object PhotoPreviewDialog {

    fun showPhotoPreview(context: Context, url: String) {
        val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.fullscreen_photo_preview)

        // Throws if fullscreen_photo_preview lacks either view id.
        val close = dialog.findViewById<ImageView>(R.id.imgClose)!!

        val mCoverImage = dialog.findViewById<PhotoView>(R.id.imgPreview)!!

        mCoverImage.load(url)
        val attacher = mCoverImage.attacher
        // Resets zoom and pan so the preview opens at the default scale; skipped when there is no
        // attacher.
        attacher?.reset()
        mCoverImage.setOnOutsidePhotoTapListener(DismissOnOutsideTap(dialog))

        mCoverImage.setOnSingleFlingListener(DialogHolder(dialog))

        close.setOnClickListener(DialogClickListener(dialog, 2))

        dialog.show()
    }
}
