/*
 * Asks for the reaction picker for one message id by emitting an effect on events.
 */
package com.gardarel.chat.conversation.home.messages

import chatmodels.ChatEffect

suspend fun ConversationMessagesSubtabHelper.emitShowReactionPicker(messageId: String) {
    events.emit(ChatEffect.ShowReactionPicker(messageId))
}
