/*
 * Shows a translucent dialog that loads an image URL into a zoomable photo view. The close button,
 * a tap outside the photo, or a fling closes it.
 */
package com.gardarel.utils

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.ImageView
import coil.load
import com.github.chrisbanes.photoview.PhotoView
import com.gardarel.R

fun showFullScreenImageDialog(context: Context, url: String) {
    val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    // Back presses and outside touches won't close the dialog, so it is closed through the
    // listeners below.
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.fullscreen_photo_preview)
    val imgClose = dialog.findViewById<android.view.View>(R.id.imgClose) as ImageView
    val imgPreview = dialog.findViewById<android.view.View>(R.id.imgPreview) as PhotoView
    imgPreview.load(url)
    imgPreview.attacher?.update()
    imgPreview.setOnOutsidePhotoTapListener {
        dialog.dismiss()
    }
    // Returning true consumes the fling after the dialog is dismissed.
    imgPreview.setOnSingleFlingListener { _, _, _, _ ->
        dialog.dismiss()
        true
    }
    imgClose.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}
