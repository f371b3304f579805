package app.chat.callbacks

import android.view.View
import com.gardarel.chat.dialog.ReservationCardModel

/** Passes the card's action to the model's click delegate. */
class SelectedItemClickListener(private val dialog: ReservationCardModel) : View.OnClickListener {
    override fun onClick(view: View) {
        // The action is read when the click happens, not when the listener is built.
        val action = dialog.cardItem.action
        dialog.clickDelegate.handleClickFunction(action)
    }
}
