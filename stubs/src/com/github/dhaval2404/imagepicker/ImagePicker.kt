// Stand-in for Dhaval2404's ImagePicker (com.github.dhaval2404:imagepicker is not served from Maven Central): start()
// takes a picture (TakePicturePreview) or opens an image document of the gallery MIME types (OpenDocument), crops it
// to the aspect ratio and scales it within the maximum size that were set, writes it as a JPEG to the cache folder
// and hands its file Uri to the fragment's onActivityResult(REQUEST_CODE, RESULT_OK, data), or RESULT_CANCELED.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import java.io.File

class ImagePicker {
    companion object {
        const val REQUEST_CODE = 2404

        fun with(fragment: Fragment) = Builder(fragment)
    }

    class Builder(private val fragment: Fragment) {
        private var provider = ImageProvider.BOTH
        private var mimeTypes = arrayOf("image/*")
        private var cropX = 0f
        private var cropY = 0f
        private var maxWidth = 0
        private var maxHeight = 0

        fun provider(imageProvider: ImageProvider) = apply { provider = imageProvider }

        fun galleryMimeTypes(mimeTypes: Array<String>) = apply { this.mimeTypes = mimeTypes }

        /** Without a ratio the image keeps its own shape. */
        fun crop() = this

        fun crop(x: Float, y: Float) = apply { cropX = x; cropY = y }

        fun maxResultSize(width: Int, height: Int) = apply { maxWidth = width; maxHeight = height }

        fun start() {
            val registry = fragment.requireActivity().activityResultRegistry
            val key = "image_picker_$REQUEST_CODE"
            if (provider == ImageProvider.CAMERA) {
                var launcher: ActivityResultLauncher<Void?>? = null
                launcher = registry.register(key, ActivityResultContracts.TakePicturePreview()) { bitmap ->
                    launcher?.unregister()
                    deliver(bitmap)
                }
                launcher.launch(null)
            } else {
                var launcher: ActivityResultLauncher<Array<String>>? = null
                launcher = registry.register(key, ActivityResultContracts.OpenDocument()) { uri ->
                    launcher?.unregister()
                    deliver(uri?.let { fragment.requireContext().contentResolver.openInputStream(it)?.use(BitmapFactory::decodeStream) })
                }
                launcher.launch(mimeTypes)
            }
        }

        private fun deliver(picked: Bitmap?) {
            if (picked == null) {
                fragment.onActivityResult(REQUEST_CODE, Activity.RESULT_CANCELED, null)
                return
            }
            var bitmap = picked
            if (cropX > 0f && cropY > 0f) {
                val width = minOf(bitmap.width.toFloat(), bitmap.height * cropX / cropY).toInt()
                val height = (width * cropY / cropX).toInt()
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
            }
            if (maxWidth > 0 && maxHeight > 0 && (bitmap.width > maxWidth || bitmap.height > maxHeight)) {
                val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
                bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
            }
            val file = File(fragment.requireContext().cacheDir, "image_picker_${System.currentTimeMillis()}.jpg")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            fragment.onActivityResult(REQUEST_CODE, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
    }
}
