/*
 * Click listener shared by two targets, where kind picks how target is cast and which action runs.
 */
package app.chat.callbacks

import android.view.View
import app.selfie.SelfieScreen
import com.gardarel.chat.dialog.YetToUploadPhotoModel

class DispatchClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Kind 0 retries using the item's own stored bitmap and file.
            0 -> (target as YetToUploadPhotoModel).item.let {
                it.retryClickAction(it.tempBitmap, it.file)
            }

            else -> (target as SelfieScreen.Content.Rendering).onAction()
        }
    }
}
