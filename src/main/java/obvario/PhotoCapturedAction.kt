/*
 * Function object that takes a captured file and its bitmap and publishes them together as a
 * PickedPhoto on the view model's photoPickResult.
 */
package obvario

import android.graphics.Bitmap
import com.gardarel.listings.questionnaire.PhotoPickResult
import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioFragment
import java.io.File

class PhotoCapturedAction(val fragment: LQObvaRioFragment) : (Pair<File, Bitmap>) -> Unit {
    override fun invoke(fileBitmap: Pair<File, Bitmap>) {
        // The pair holds file then bitmap.
        val (file, bitmap) = fileBitmap
        // Each call replaces the previous pick result.
        fragment.viewModel.value.photoPickResult.value = PhotoPickResult.PickedPhoto(file = file, bitmap = bitmap)
    }

}
