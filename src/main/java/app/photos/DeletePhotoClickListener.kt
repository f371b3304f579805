package app.photos

import android.view.View
import com.gardarel.listings.questionnaire.photoupload.YetToUploadPhotoEpoxyModel

class DeletePhotoClickListener(
    private val owner: YetToUploadPhotoEpoxyModel
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Hands the pending photoItem to onDeleteClicked; the clicked View is unused.
        owner.item.onDeleteClicked(owner.item.photoItem)
    }
}
