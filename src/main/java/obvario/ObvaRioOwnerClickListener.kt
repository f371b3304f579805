/*
 * Click handler that calls onClickAddPhotos on the item of its owning bottom buttons model.
 */
package obvario

import android.view.View
import com.gardarel.listings.questionnaire.obvaRio.BottomButtonsEpoxyModel

class ObvaRioOwnerClickListener(val owner: BottomButtonsEpoxyModel) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.item.onClickAddPhotos()
    }
}
