/*
 * On click, passes the photo item to the delete callback of the item bound to the holder. The item
 * is read when the click happens, so a rebound holder reports its new item.
 */
package app.photos

import android.view.View
import com.gardarel.listings.questionnaire.photoupload.LQYetToUploadPhotoEpoxyHolder

class DeletePhotoClickListener(
    private val owner: LQYetToUploadPhotoEpoxyHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.item.onDeleteClicked(owner.item.photoItem)
    }
}
