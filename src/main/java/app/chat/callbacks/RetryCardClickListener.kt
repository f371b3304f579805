/*
 * On click, calls the item's retryClickAction with no arguments.
 */
package app.chat.callbacks

import android.view.View
import com.gardarel.chat.dialog.MyListingCardEpoxyModel

class RetryCardClickListener(private val model: MyListingCardEpoxyModel) : View.OnClickListener {
	override fun onClick(view: View) {
		model.item.retryClickAction()
	}
}
