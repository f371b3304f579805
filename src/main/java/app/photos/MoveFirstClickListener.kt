/*
 * On click, passes the holder's uploaded photo to its item's delete callback, reading the item
 * when the click happens.
 */
package app.photos

import android.view.View
import com.gardarel.listings.questionnaire.photoupload.LQUploadedPhotoEpoxyHolder

class MoveFirstClickListener(
    private val owner: LQUploadedPhotoEpoxyHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.item.onDeleteClicked(owner.item.photo)
    }
}
