/*
 * On click, passes the holder's photo to the item's optional click action. When that action is
 * null, the click does nothing.
 */
package app.photos

import android.view.View
import com.gardarel.listings.questionnaire.photoupload.LQUploadedPhotoEpoxyHolder

class MoveLastClickListener(
    private val owner: LQUploadedPhotoEpoxyHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.item.clickAction?.invoke(owner.item.photo)
    }
}
