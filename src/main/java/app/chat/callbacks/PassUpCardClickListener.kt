/*
 * On click, passes the item's myMessage to its retryClickAction.
 */
package app.chat.callbacks

import android.view.View
import com.gardarel.chat.dialog.MyFailedListingCardEpoxyModel

class PassUpCardClickListener(private val model: MyFailedListingCardEpoxyModel) : View.OnClickListener {
	override fun onClick(view: View) {
		with(model.item) { retryClickAction(myMessage) }
	}
}
