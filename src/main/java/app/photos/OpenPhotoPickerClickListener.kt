package app.photos

import android.view.View
import com.gardarel.listings.questionnaire.photoupload.AddNewPhotoThumbModel

class OpenPhotoPickerClickListener(
    private val owner: AddNewPhotoThumbModel
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Reads owner.item at click time, so the currently bound item is used.
        owner.item.onClick()
    }
}
