/*
 * Records the span of message timestamps the user has seen: from the visible row indices it finds
 * the nearest rows carrying a message id, raises newestVisibleTimestamp and lowers
 * oldestVisibleTimestamp, with -1.0 meaning unset.
 */
package com.gardarel.chat.conversation.home.messages

import android.util.Log
import conversation.ConversationRow
import util.isGreaterThan
import util.isLessThan

internal suspend fun ConversationMessagesSubtabHelper.updateVisibleIndices(firstVisibleIndex: Int, lastVisibleIndex: Int) {
    Log.d("ConversationMessagesViewModel", "onVisibleIndexesChanged: $firstVisibleIndex -> $lastVisibleIndex")
    with(conversationMessagesFlowHelper) {
        Log.d("NeighborAppTag", "onVisibleIndicesChanged: <<NETWORK CALL>> index $firstVisibleIndex -> $lastVisibleIndex")
        // Scans forward from index for a message row with an id; a negative index, an empty list
        // or an index past the end gives null.
        fun findNearestMessageUp(index: Int): ConversationRow.MessageRow? {
            val messages = messages.value
            if (index < 0 || messages.isEmpty()) return null
            val start = index.coerceAtLeast(0)
            for (i in start..messages.lastIndex) {
                val row = messages[i]
                if (row is ConversationRow.MessageRow && row.messageId() != null) return row
            }
            return null
        }

        // Scans backward, clamping an index past the end, so lastVisibleIndex + 40 over 30 rows
        // starts at row 29.
        fun findNearestMessageDown(index: Int): ConversationRow.MessageRow? {
            val messages = messages.value
            if (index < 0 || messages.isEmpty()) return null
            val start = index.coerceAtMost(messages.lastIndex)
            for (i in start downTo 0) {
                val row = messages[i]
                if (row is ConversationRow.MessageRow && row.messageId() != null) return row
            }
            return null
        }
        val nearestMessageUp = findNearestMessageUp(firstVisibleIndex)
        // Look 40 rows past the last visible one.
        val nearestMessageDown = findNearestMessageDown(lastVisibleIndex + 40)
        with(dataHelper) {

            if (nearestMessageUp != null) {
                val itemTs = nearestMessageUp.timestamp()
                // Only rises, e.g. 100.0 to 150.0 but not to 90.0; a null comparison counts as no
                // rise, and each rise tracks the visible-range event.
                if (newestVisibleTimestamp.value == -1.0 || newestVisibleTimestamp.value.isLessThan(itemTs) == true) {

                    newestVisibleTimestamp.value = itemTs
                    eventTracker.track(visibleRangeEvent)
                }
            }

            if (nearestMessageDown != null) {
                val itemTs = nearestMessageDown.timestamp()
                // Only falls, and fires no tracking event.
                if (oldestVisibleTimestamp.value == -1.0 || oldestVisibleTimestamp.value.isGreaterThan(itemTs) == true) {

                    oldestVisibleTimestamp.value = itemTs
                }
            }
        }
    }
}
