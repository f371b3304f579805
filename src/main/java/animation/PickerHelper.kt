package animation

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import androidx.fragment.app.Fragment
import app.codec.FileUtils
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import java.io.File
import java.io.FileNotFoundException

/**
 * Builds the image pickers and reads the image they hand back.
 */
object PickerHelper {

    /**
     * Both "image/jpg" and "image/jpeg" are listed, so either label is accepted.
     */
    val IMAGE_MIME_TYPES = arrayOf("image/png", "image/jpg", "image/jpeg")

    /**
     * Creates an image picker that sets up the returned results for crop.
     * @param fragment the fragment the picker is bound to
     * @return the configured picker builder
     */
    fun createImagePicker(fragment: Fragment): ImagePicker.Builder {
        return ImagePicker.with(fragment)
            .galleryMimeTypes(IMAGE_MIME_TYPES)
            .crop(4.0f, 3.0f)
    }

    fun createCameraPicker(fragment: Fragment): ImagePicker.Builder {
        return ImagePicker.with(fragment)
            .provider(ImageProvider.CAMERA)
            // Camera and gallery pickers use the same 1024 by 1392 size limits.
            .maxResultSize(1024, 1392)
            .galleryMimeTypes(IMAGE_MIME_TYPES)
            .crop()
    }

    fun createGalleryPicker(fragment: Fragment): ImagePicker.Builder {
        return ImagePicker.with(fragment)
            .provider(ImageProvider.GALLERY)
            .maxResultSize(1024, 1392)
            .galleryMimeTypes(IMAGE_MIME_TYPES)
            .crop()
    }

    fun handlePickedImage(context: Context, data: Intent?, inline: (File, Bitmap) -> Unit) {
        // Throws NullPointerException when data, its uri or the resolved path is null; only
        // FileNotFoundException is caught below.
        val uri = data?.data!!
        val path = FileUtils.getPath(context, uri)!!
        val file = File(path)
        try {
            val bm = BitmapFactory.decodeFile(path)
            // Scales and center-crops to a 500 by 500 square; the file itself is passed on
            // unchanged.
            val thumbImage = ThumbnailUtils.extractThumbnail(bm, 500, 500)
            inline(file, thumbImage)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }
}
