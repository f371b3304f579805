package com.gardarel.chat.conversation.home.messages

import messaging.ChatEffect

/**
 * Emits [ChatEffect.MessagePosted] to the Screen when a message is sent successfully.
 */
internal suspend fun ConversationMessagesSubtabHelper.onMessagePostedSuccessfully() {
    events.emit(ChatEffect.MessagePosted)
}

/**
 * Sets the review request flag and emits [ChatEffect.ReviewRequested] to the Screen.
 */
internal suspend fun ConversationMessagesSubtabHelper.onMessagePostedSuccessfullyReviewRequest() {
    // The flag is set before the effect is emitted, so collectors of ReviewRequested can already
    // read it as true.
    reviewRequested.value = true
    events.emit(ChatEffect.ReviewRequested)
}
