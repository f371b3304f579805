/*
 * On click, runs the add-more-photos action of the item bound to the holder, reading the item at
 * click time.
 */
package app.photos

import android.view.View
import com.gardarel.listings.questionnaire.photoupload.LQPhotoNoneEpoxyHolder

class DismissClickListener(
    private val owner: LQPhotoNoneEpoxyHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.item.onAddMorePhotosClickAction()
    }
}
