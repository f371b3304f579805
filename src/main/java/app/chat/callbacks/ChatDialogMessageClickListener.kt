/*
 * Click listener whose action depends on id, which is checked at each click.
 */
package app.chat.callbacks

import android.view.View
import app.inquiry.generic.PassportNfcScreen
import com.gardarel.chat.dialog.ReservationCardModel

public class ChatDialogMessageClickListener : View.OnClickListener {
    constructor(message: Any, id: Int) {
        this.message = message
        this.id = id
    }

    override fun onClick(view: View?) {
        // An id of 0 treats message as a ReservationCardModel and sends its reservation id to
        // onReservationCardClick. Any other id casts message to PassportNfcScreen, so a mismatched
        // pair throws ClassCastException.
        when (id) {
            0 -> {
                (message as ReservationCardModel).cardItem.reservationId.also {
                    (message as ReservationCardModel).clickDelegate.onReservationCardClick(it)
                }
            }
            else -> (message as PassportNfcScreen).onNext()
        }
    }

    val message: Any
    val id: Int

}
