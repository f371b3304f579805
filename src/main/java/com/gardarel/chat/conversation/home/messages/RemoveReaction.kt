/*
 * Removes the current user's reaction from a row that has a referenceId; a row without one is
 * silently ignored.
 */
package com.gardarel.chat.conversation.home.messages

import chatmodels.ConversationRow

fun ConversationMessagesSubtabHelper.removeReaction(rowData: ConversationRow.MessageRow.RowData) {
    val referenceId = rowData.referenceId
    if (referenceId != null) {
        messageUploadHelper.removeCurrentUserReaction(referenceId)
    }
}
