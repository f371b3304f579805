package app.photos

import android.view.View
import com.gardarel.listings.questionnaire.photoupload.UploadedPhotoEpoxyModel

class MoveFirstClickListener(
    private val owner: UploadedPhotoEpoxyModel
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Forwards to onDeleteClicked with the bound photo; the clicked View is unused.
        owner.item.onDeleteClicked(owner.item.photo)
    }
}
