/*
 * One listener class serves three targets, chosen by the integer kind fixed at construction. The
 * target is cast to the type that kind expects, so a mismatched pair throws ClassCastException on
 * click.
 */
package app.chat.callbacks

import android.app.Dialog
import android.view.View
import com.gardarel.chat.dialog.ReservationEpoxyModel
import app.referral.di.TrackInvitesFooterModel

/**
 * Shared click listener; [kind] selects which action runs for the captured [target].
 */
class DialogClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val model = target as ReservationEpoxyModel
                // A card with no click function does nothing on click.
                val reservation = model.cardItem.clickFunction ?: return
                model.clickDelegate.handleClickFunction(reservation)
            }
            1 -> (target as TrackInvitesFooterModel).onRulesClick.invoke()
            else -> (target as Dialog).dismiss()
        }
    }
}
