/*
 * Turns a message row into a copy-text effect for text rows, or an error effect for any other row
 * type.
 */
package com.gardarel.chat.conversation.home.messages

import chatmodels.ChatEffect
import chatmodels.ConversationRow

suspend fun ConversationMessagesSubtabHelper.copyMessageText(rowData: ConversationRow.MessageRow.RowData) {
    when (rowData) {
        is ConversationRow.MessageRow.RowData.TextRow -> {
            // A null text is copied as an empty string.
            events.emit(ChatEffect.CopyText(rowData.text.orEmpty()))
        }
        else -> {
            events.emit(ChatEffect.ShowError("Cannot copy this message"))
        }
    }
}
