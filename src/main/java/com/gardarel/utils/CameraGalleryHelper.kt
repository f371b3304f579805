package com.gardarel.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import androidx.fragment.app.Fragment
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.util.FileUriUtils
import java.io.File
import java.io.FileNotFoundException

/**
 * 4:3 crop ratio, applied only through createBuilderWithDefaultOptions.
 */
private const val ASPECT_RATIO_WIDTH = 4f
private const val ASPECT_RATIO_HEIGHT = 3f

/**
 * Gallery file types passed to every picker builder in this file.
 */
val mimeTypes =  arrayOf("image/png", "image/jpg", "image/jpeg")

/**
 * Handles the image returned from ImagePicker [data] and extracts a 500x500 thumbnail [Bitmap] and
 * the [File] of the image. These are passed back thru the [onComplete] callback.
 */
fun handleImagePicker(context: Context, data: Intent?, onComplete: (File, Bitmap) -> Unit) {
    // Needs a result intent with a data URI that maps to a real file path. Otherwise these
    // assertions throw NullPointerException.
    val selectedImageUri = data?.data!!
    val realPath = FileUriUtils.getRealPath(context, selectedImageUri)!!
    val file = File(realPath)
    try {
        val bitmap = BitmapFactory.decodeFile(realPath)
        // Center-crops and scales to exactly 500x500. For example, a 4000x3000 photo keeps its
        // middle 3000x3000 square, scaled down to 500x500.
        val thumbnail = ThumbnailUtils.extractThumbnail(bitmap, 500, 500)
        // The callback runs only if decoding and thumbnail extraction finished without the caught
        // exception.
        onComplete(file, thumbnail)
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    }
}

/**
 * Image picker with options to select from an Activity.
 * Builder object returned can be further adjusted directly.
 */
fun buildImagePicker(activity: Activity): ImagePicker.Builder {
    return createBuilderWithDefaultOptions(ImagePicker.with(activity))
}

/**
 * Image picker with options to select from an Fragment.
 * Builder object returned can be further adjusted directly.
 */
fun buildImagePicker(fragment: Fragment): ImagePicker.Builder {
    return createBuilderWithDefaultOptions(ImagePicker.with(fragment))
}

/**
 * Ability to pick photos for listings. User gets options to crop the photo
 * and whether to use camera or pick from gallery.
 *
 * Builder object returned can be further adjusted directly.
 */
fun buildListingPhotoPicker(fragment: Fragment): ImagePicker.Builder {
    // Crops without a fixed ratio and sets no result size limit, unlike the other listing pickers.
    return  ImagePicker.with(fragment)
        .galleryMimeTypes(mimeTypes)
        .crop()
}

/**
 * Takes new listing photos using only the camera, with cropping.
 *
 * Builder object returned can be further adjusted directly.
 */
fun buildListingPhotoPickerCameraOnly(fragment: Fragment): ImagePicker.Builder {
    return ImagePicker.with(fragment)
        .cameraOnly()
        .maxResultSize(1024, 1392)
        .galleryMimeTypes(mimeTypes)
        .crop()
}

/**
 * Takes camera photos for chat messages.
 *
 * Builder object returned can be further adjusted directly.
 */
fun buildMessagePhotoPickerCameraOnly(fragment: Fragment): ImagePicker.Builder {
    // Unlike the listing pickers, chat photos are not cropped.
    return ImagePicker.with(fragment)
        .cameraOnly()
        .maxResultSize(1024, 1392)
        .galleryMimeTypes(mimeTypes)
}

/**
 * Adds gallery photos for chat messages.
 *
 * Builder object returned can be further adjusted directly.
 */
fun buildMessagePhotoPickerGalleryOnly(fragment: Fragment): ImagePicker.Builder {
    return ImagePicker.with(fragment)
        .galleryOnly()
        .maxResultSize(1024, 1392)
        .galleryMimeTypes(mimeTypes)
}

/**
 * Picks gallery photos for listing photos, with cropping.
 *
 * Builder object returned can be further adjusted directly.
 */
fun buildListingPhotoPickerGalleryOnly(fragment: Fragment): ImagePicker.Builder {
    return ImagePicker.with(fragment)
        .galleryOnly()
        .maxResultSize(1024, 1392)
        .galleryMimeTypes(mimeTypes)
        .crop()
}

/**
 * Shared defaults for the Activity and Fragment pickers: the allowed gallery types plus a fixed
 * 4:3 crop.
 */
private fun createBuilderWithDefaultOptions(builder: ImagePicker.Builder): ImagePicker.Builder {
    return builder.galleryMimeTypes(mimeTypes)
        .crop(ASPECT_RATIO_WIDTH, ASPECT_RATIO_HEIGHT)
}
