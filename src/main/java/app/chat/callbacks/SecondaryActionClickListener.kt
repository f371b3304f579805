/*
 * On click, passes the model's whole item, not a value inside it, to that item's own action.
 */
package app.chat.callbacks

import android.view.View
import com.gardarel.chat.dialog.SelectedPhotoModel

class SecondaryActionClickListener(private val dialog: SelectedPhotoModel) : View.OnClickListener {
    override fun onClick(view: View) {
        val selected = dialog.item
        selected.onAction.invoke(selected)
    }
}
