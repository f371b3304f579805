/*
 * Either Empty, carrying nothing, or PickedPhoto, pairing a file with a bitmap.
 */
package com.gardarel.listings.questionnaire

import android.graphics.Bitmap
import java.io.File

sealed class PhotoPickResult() {
    object Empty : PhotoPickResult()
    data class PickedPhoto(val file: File, val bitmap: Bitmap) : PhotoPickResult()
}
