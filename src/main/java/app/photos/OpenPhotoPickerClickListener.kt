/*
 * On click, runs the add-more-photos action of whichever item is bound to the holder at that
 * moment.
 */
package app.photos

import android.view.View
import com.gardarel.listings.questionnaire.photoupload.LQAddNewPhotoThumbEpoxyHolder

class OpenPhotoPickerClickListener(
    private val owner: LQAddNewPhotoThumbEpoxyHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.item.onAddMorePhotosClickAction()
    }
}
