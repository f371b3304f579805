/*
 * Pushes a refresh effect, which carries no data, onto the events stream.
 */
package com.gardarel.chat.conversation.home.messages

import chatmodels.ChatEffect

suspend fun ConversationMessagesSubtabHelper.emitRefresh() {
    events.emit(ChatEffect.Refresh)
}
