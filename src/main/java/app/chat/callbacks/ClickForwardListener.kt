/*
 * On click, wraps the owner item's message and timestamp in a new CommonTextMessage and passes it
 * to the item's retryClickAction.
 */
package app.chat.callbacks

import android.view.View
import com.gardarel.chat.dialog.ChatListItem
import com.gardarel.chat.dialog.SendingMessageModel

class ClickForwardListener(val owner: SendingMessageModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        val item = owner.item
        item.retryClickAction.invoke(
            ChatListItem.ChatMessage.CommonTextMessage(
                item.message,
                item.timeStamp
            )
        )
    }
}
