/*
 * A picked image's bitmap and file, with loading and failure flags.
 */
package app.reservation.details

import android.graphics.Bitmap
import java.io.File

data class YetToUploadPhoto(
    val pickedTime: Long,
    val bitmap: Bitmap,
    val file: File,
    val loadingInProgress: Boolean,
    val uploadFailed: Boolean,
) {
    /**
     * For example, file a.jpg with pickedTime 5 gives a.jpg-5.
     */
    val label: String by lazy {
        "${file.name}-$pickedTime"
    }
}
