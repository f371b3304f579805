/*
 * Click listener that passes the card model's reservation id to that same model's click delegate
 * as a delete request.
 */
package app.chat.callbacks

import android.view.View
import com.gardarel.chat.dialog.ReservationCardModel

class ChatDialogDeleteClickListener : View.OnClickListener {
    constructor(message: ReservationCardModel) {
        this.message = message
    }

    override fun onClick(view: View?) {
        message.cardItem.reservationId.also {
            message.clickDelegate.onDeleteReservation(it)
        }
    }

    val message: ReservationCardModel
}
