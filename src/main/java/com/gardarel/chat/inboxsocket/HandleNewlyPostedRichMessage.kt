/*
 * Handles a newly posted rich message. It clears the sender's typing indicator and saves the
 * message through bffRepository. It then refreshes the conversation when the message falls on a
 * different calendar day than the conversation's last-viewed time.
 */
package com.gardarel.chat.inboxsocket

import com.gardarel.repositories.network.chat.RichMessage
import org.joda.time.DateTime

internal suspend fun NeighborSocketHelper.handleNewlyPostedRichMessage(richMessage: RichMessage) {

    val conversationId = richMessage.conversationId
    var needsMarkAsRead = false

    if (conversationId != null) {

        // clear typing indicator
        val senderId = richMessage.senderId
        if (senderId != null) {
            val typingCorrespondent = NeighborSocketHelper.TypingCorrespondent(senderId, conversationId)
            typingUsers.value = typingUsersFlow.value - typingCorrespondent
            // If typingByConversation holds an entry for this correspondent, it is cancelled;
            // otherwise nothing happens.
            typingByConversation[typingCorrespondent]?.cancel()
        }

        // does the message fall on another day than the stored conversation timestamp?
        val conversationLastViewedSec = bffRepository.chatStore.getConversationLastViewedSec(conversationId)
        val messageTimestampSec = richMessage.orderTimestampSec

        // If the stored time is zero or negative, or the message time is missing or not positive,
        // needsMarkAsRead stays false.
        if (conversationLastViewedSec > 0 &&
            messageTimestampSec != null &&
            messageTimestampSec > 0) {

            // Seconds are turned into milliseconds and formatted as yyyy-MM-dd in the default time
            // zone. In UTC, for example, 86399 and 86400 seconds give different dates.
            val conversationLastViewedDate = DateTime((conversationLastViewedSec * 1000).toLong()).toString("yyyy-MM-dd")
            val messageDate = DateTime((messageTimestampSec * 1000).toLong()).toString("yyyy-MM-dd")

            needsMarkAsRead = conversationLastViewedDate != messageDate
        }
    }

    // store the new message
    bffRepository.saveRichMessages(listOf(richMessage))

    // The refresh runs only after the message has been saved.
    if (needsMarkAsRead) {
        conversationId?.let {
            bffRepository.refreshConversation(it)
        }
    }
}
