/*
 * Predicate that matches a failed message item whose timestamp equals the given text message's
 * timestamp.
 */
package com.gardarel.chat.dialog

class FailedTextMatcher(
    private val message: ChatDialogItem.TextMessage.CommonTextMessage
) : (ChatDialogItem) -> Boolean {
    override fun invoke(item: ChatDialogItem): Boolean = item is ChatDialogItem.MessageItem.FailedMessage
        && item.timeStamp == message.timeStamp
}
