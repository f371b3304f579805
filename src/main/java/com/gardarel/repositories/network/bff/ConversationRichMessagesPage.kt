/*
 * Holds one page of rich messages and a cursor string. Its helpers pick the newest or oldest
 * message by comparing only the first and last entries of the list. Equality and hashing use both
 * fields, so two pages match when their lists and cursors are equal.
 */
package com.gardarel.repositories.network.bff

import com.gardarel.repositories.network.chat.RichMessage
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConversationRichMessagesPage(
    val messages: List<RichMessage>?,
    val cursor: String?
) {

    /**
     * Compares orderTimestampSec of the first and last messages, treating a null timestamp as 0.0,
     * and a tie goes to the last message. For example, first 200.0 and last 100.0 returns the
     * first message. Messages between the two ends are never inspected, and a null or empty list
     * gives null.
     */
    fun getLatestMessage(): RichMessage? {

        val newestFirstMessage = this.messages?.firstOrNull()
        val oldestLastMessage = this.messages?.lastOrNull()

        return when {
            newestFirstMessage != null && oldestLastMessage != null -> {
                val timestampNewestFirstMessage = newestFirstMessage.orderTimestampSec ?: 0.0
                val timestampOldestLastMessage = oldestLastMessage.orderTimestampSec ?: 0.0
                when {
                    timestampNewestFirstMessage > timestampOldestLastMessage -> newestFirstMessage
                    else -> oldestLastMessage
                }
            }
            newestFirstMessage != null -> newestFirstMessage
            else -> oldestLastMessage
        }
    }

    /**
     * Works like getLatestMessage, but the smaller timestamp wins; ties also go to the last
     * message, and a one-element list returns that element.
     */
    fun getEarliestMessage(): RichMessage? {

        val newestFirstMessage = this.messages?.firstOrNull()
        val oldestLastMessage = this.messages?.lastOrNull()

        return when {
            newestFirstMessage != null && oldestLastMessage != null -> {
                val timestampNewestFirstMessage = newestFirstMessage.orderTimestampSec ?: 0.0
                val timestampOldestLastMessage = oldestLastMessage.orderTimestampSec ?: 0.0
                when {
                    timestampNewestFirstMessage < timestampOldestLastMessage -> newestFirstMessage
                    else -> oldestLastMessage
                }
            }
            newestFirstMessage != null -> newestFirstMessage
            else -> oldestLastMessage
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationRichMessagesPage) return false

        if (messages != other.messages) return false
        if (cursor != other.cursor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = messages?.hashCode() ?: 0
        result = 31 * result + (cursor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConversationRichMessagesPage(messages=$messages, cursor=$cursor)"
    }
}
