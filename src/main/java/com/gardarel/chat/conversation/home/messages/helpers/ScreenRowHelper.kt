/*
 * Builds one typing-indicator row from who is typing, naming one participant and using string
 * resources for the hint; it keeps no state between calls.
 */
package com.gardarel.chat.conversation.home.messages.helpers

import android.content.res.Resources
import conversation.ChatParticipants
import conversation.ConversationRow

class ScreenRowHelper(
    private val resources: Resources,
    private val fallbackParticipant: ChatParticipants.Participant
) {

    private fun typingIndicatorRow(
        typingIndicatorsEnabled: Boolean,
        participants: Map<Int, ChatParticipants.Participant>,
        currentlyTypingParticipants: List<ChatParticipants.Participant>
    ): ConversationRow.RowType.TypingIndicatorRow {
        // Prefer someone who is typing, then any participant, then the fallback.
        val typingParticipant = currentlyTypingParticipants.firstOrNull()
            ?: participants.values.firstOrNull()
            ?: fallbackParticipant
        val othersTypingCount: Int = currentlyTypingParticipants.size
        val typingHint = when {
            // Zero or one typer uses the singular string, so with nobody typing it still names the
            // fallback-chosen participant.
            othersTypingCount <= 1 -> {
                resources.getString(
                    R.string.nc_others_typing_singular,
                    typingParticipant.name
                )
            }

            else -> resources.getQuantityString(
                R.plurals.nc_others_typing_plural,
                othersTypingCount - 1,
                typingParticipant.name,
                othersTypingCount - 1
            )
        }
        // The visibility flag is true only when someone is typing, while the count passes the full
        // typer total.
        return ConversationRow.RowType.TypingIndicatorRow(
            0.0,
            currentlyTypingParticipants.isNotEmpty(),
            typingIndicatorsEnabled,
            typingParticipant.avatar,
            typingHint,
            othersTypingCount
        )
    }
}
