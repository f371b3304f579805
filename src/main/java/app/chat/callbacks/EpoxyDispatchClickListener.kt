/*
 * Click listener on an Epoxy model: kind 0 retries a YetToUploadPhotoModel item, and other kinds
 * run a WeWillBeInTouchModel item's action.
 */
package app.chat.callbacks

import addressmap.WeWillBeInTouchModel
import android.view.View
import com.airbnb.epoxy.x_2
import com.gardarel.chat.dialog.YetToUploadPhotoModel

class EpoxyDispatchClickListener(private val target: x_2<*>, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // kind must match the model's class, or the cast throws.
        when (kind) {
            0 -> (target as YetToUploadPhotoModel).item.let { it.retryClickAction(it.tempBitmap, it.file) }
            else -> (target as WeWillBeInTouchModel).item.action()
        }
    }
}
