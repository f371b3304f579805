/*
 * Emits a ShowPhoto effect carrying the given photo URL through the helper's events.
 */
package com.gardarel.chat.conversation.home.messages

import conversation.ChatEffect

internal suspend fun ConversationMessagesSubtabHelper.emitPhotoUrl(photoUrl: String) {
    events.emit(ChatEffect.ShowPhoto(photoUrl))
}
