/*
 * On click, passes the holder's photo item to its item's retry callback, reading the item at click
 * time.
 */
package app.photos

import android.view.View
import com.gardarel.listings.questionnaire.photoupload.LQYetToUploadPhotoEpoxyHolder

class ReplacePhotoClickListener(
    private val owner: LQYetToUploadPhotoEpoxyHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.item.onRetryClicked(owner.item.photoItem)
    }
}
