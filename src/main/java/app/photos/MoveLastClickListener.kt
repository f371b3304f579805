package app.photos

import android.view.View
import com.gardarel.listings.questionnaire.photoupload.UploadedPhotoEpoxyModel

class MoveLastClickListener(
    private val owner: UploadedPhotoEpoxyModel
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Forwards to clickAction with the bound photo; the clicked View is unused.
        owner.item.clickAction(owner.item.photo)
    }
}
