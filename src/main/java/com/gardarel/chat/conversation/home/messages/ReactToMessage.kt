/*
 * Forwards a reaction to messageUploadHelper for text, image and file rows that have a
 * referenceId, and emits an error effect in every other case.
 */
package com.gardarel.chat.conversation.home.messages

import chatmodels.ChatEffect
import chatmodels.ConversationRow

suspend fun ConversationMessagesSubtabHelper.reactToMessage(rowData: ConversationRow.MessageRow.RowData, reaction: String) {
    when (rowData) {
        is ConversationRow.MessageRow.RowData.TextRow,
        is ConversationRow.MessageRow.RowData.ImageRow,
        is ConversationRow.MessageRow.RowData.FileRow -> {
            // A row with a null referenceId has not been posted yet, so the reaction is refused
            // with an error.
            if (rowData.referenceId != null) {
                messageUploadHelper.onReactionClicked(rowData.referenceId, reaction)
            } else {
                events.emit(ChatEffect.ShowError("Cannot react to a message until it's posted"))
            }
        }
        else -> {
            // Any other row type is refused.
            events.emit(ChatEffect.ShowError("Cannot react to this message"))
        }
    }
}
