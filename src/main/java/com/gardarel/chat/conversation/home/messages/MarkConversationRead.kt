/*
 * Asks networkOperationHelper to mark this helper's conversationId as read; no effect is emitted.
 */
package com.gardarel.chat.conversation.home.messages

fun ConversationMessagesSubtabHelper.markConversationRead() {
    networkOperationHelper.markAsRead(conversationId)
}
