/*
 * On click, wraps the item's message and timestamp in a new CommonTextMessage and hands it to the
 * item's retryClickAction.
 */
package app.chat.callbacks

import android.view.View
import com.gardarel.chat.dialog.ChatListItem
import com.gardarel.chat.dialog.SendingMessageModel

class InquiryCardClickListener(private val model: SendingMessageModel) : View.OnClickListener {
	override fun onClick(view: View) {
		with(model.item) { retryClickAction(ChatListItem.ChatMessage.CommonTextMessage(message, timeStamp)) }
	}
}
