/*
 * Assembles the rows shown on screen: the typing indicator first when visible, then either the
 * loaded rows or, when there are none and loading failed, an error card.
 */
package com.gardarel.chat.conversation.home.messages.helpers

import conversation.ChatParticipants.Participant
import conversation.ConversationRow
import conversation.ConversationRow.RowType

internal fun ScreenRowHelper.screenRows(
    showCaseRules: Boolean,
    baseRows: List<ConversationRow>,
    dataStatus: DataHelper.DataStatus,
    participants: List<Participant>,
    typingIndicator: RowType.TypingIndicatorRow,
): List<ConversationRow> {
    return buildList {
        if (typingIndicator.visible) {
            add(typingIndicator)
        }
        // With no rows and no error, the result holds only the typing indicator, or is empty when
        // it is hidden.
        if (baseRows.isEmpty()) {
            if (dataStatus.isError) {
                // The card's callback calls retry() on this helper.
                add(RowType.ErrorCardRow(
                    0.0,
                    resources.getString(R.string.houseapp_message_chat_loading_error),
                    "error-card",
                    { retry() },
                    "ErrorCard",
                ))
            }
        } else {
            addAll(baseRows)
            baseRows.firstOrNull()
        }
    }
}
