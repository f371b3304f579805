/*
 * Collects the conversation's socket inbox events through a SocketMessageCollector; the call
 * suspends for as long as the flow is collected.
 */
package com.gardarel.chat.conversation.home.messages.helpers

internal class ObserveNewSocketMessagesWork(private val helper: MessageUploadHelper) {
    suspend operator fun invoke() {
        helper.socketHelper.getConversationInboxEventsFlow(helper.conversationId)
            .collect(SocketMessageCollector(helper))
    }
}
