package app.chat.callbacks

import android.view.View
import com.gardarel.chat.dialog.SelectedListingModel

/** Invokes the selected item's action with its value. */
class ActionClickListener(private val dialog: SelectedListingModel) : View.OnClickListener {
    override fun onClick(view: View) {
        // The selected listing is read at click time, and its item is passed to its own action.
        val selected = dialog.item
        selected.onAction.invoke(selected.item)
    }
}
