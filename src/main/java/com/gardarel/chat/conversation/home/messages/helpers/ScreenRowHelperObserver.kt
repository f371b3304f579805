/*
 * Keeps the upload helper's staged messages in step with the loaded rows by passing it the
 * reference ids found on data rows.
 */
package com.gardarel.chat.conversation.home.messages.helpers

import conversation.ConversationRow.MessageRow.RowData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun ScreenRowHelper.observeStagedMessageRemovals() {
    // distinctUntilChanged skips an id set equal to the last one, and collectLatest cancels a
    // removal still running when a newer set arrives.
    dataHelper.messagesFlow
        .map { rows -> rows.filterIsInstance<RowData>() }
        .map { dataRows -> dataRows.mapNotNullTo(HashSet(), RowData::referenceId) }
        .distinctUntilChanged()
        .collectLatest { referenceIds ->
            messageUploadHelper.removeFromStagedMessages(referenceIds)
        }
}
