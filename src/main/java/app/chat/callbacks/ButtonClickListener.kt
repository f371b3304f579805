/*
 * Forwards a view click to the owner's photo item, calling that item's onPhotoClick with the
 * item's own photoUrl.
 */
package app.chat.callbacks

import android.view.View
import com.gardarel.chat.dialog.MyUserPhotoMessageModel

class ButtonClickListener(
    private val owner: MyUserPhotoMessageModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        val photoItem = owner.photoItem
        photoItem.onPhotoClick(photoItem.photoUrl)
    }
}
