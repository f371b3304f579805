/*
 * Emits a reaction-picker effect with the given reactions, whose callback reports completion to
 * the message action handler under the same idempotency key.
 */
package com.gardarel.chat.conversation.home.messages

import conversation.ChatEffect
import conversation.ConversationRow

internal suspend fun ConversationMessagesSubtabHelper.emitReactions(reactions: List<ConversationRow.Reaction>, idempotencyKey: String) {
    events.emit(
        ChatEffect.ShowReactionPicker(reactions) {
            messageActionHandler.completeReactions(idempotencyKey)
        },
    )
}
