/*
 * Passes a link URL to the events stream as an open-link effect.
 */
package com.gardarel.chat.conversation.home.messages

import chatmodels.ChatEffect

suspend fun ConversationMessagesSubtabHelper.emitOpenLink(url: String) {
    events.emit(ChatEffect.OpenLinkEvent(url))
}
