/*
 * Builds another user's left-bottom message bubble from an incoming socket message and appends it
 * to the presenter's list.
 */
package com.gardarel.chat.dialog

import com.gardarel.chat.SocketMessage
import com.gardarel.utils.ui.epoxy.MessageBubbleConfiguration

private suspend fun ChatDialogPresenter.addIncomingSocketMessage(socketMessage: SocketMessage) {
    // The socket message's message field must be non-null, because the non-null assertion throws
    // otherwise.
    makeOtherUserMessageItem(
        socketMessage.message!!,
        MessageBubbleConfiguration.LeftBottom
    )?.let {
        addSentMessageToList(it)
    }
}
