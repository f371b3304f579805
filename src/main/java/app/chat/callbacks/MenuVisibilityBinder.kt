/*
 * Shows or hides the reservation detail menu item; a null visible value throws only when the item
 * exists.
 */
package app.chat.callbacks

import com.gardarel.chat.dialog.ChatDialogFragment

class MenuVisibilityBinder(private val fragment: ChatDialogFragment) : (Boolean?) -> Unit {
	override fun invoke(visible: Boolean?) {
		fragment.reservationDetailItem?.setVisible(visible!!)
	}
}
