package app.photos

import android.view.View
import com.gardarel.listings.questionnaire.photoupload.NoPhotosModel

class DismissClickListener(
    private val owner: NoPhotosModel
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Forwards to the item's onClick; the clicked View is unused.
        owner.item.onClick()
    }
}
