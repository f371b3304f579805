/*
 * Pushes a reload-messages effect, which carries no data, onto the events stream.
 */
package com.gardarel.chat.conversation.home.messages

import chatmodels.ChatEffect

suspend fun ConversationMessagesSubtabHelper.emitReloadMessages() {
    events.emit(ChatEffect.ReloadMessages)
}
