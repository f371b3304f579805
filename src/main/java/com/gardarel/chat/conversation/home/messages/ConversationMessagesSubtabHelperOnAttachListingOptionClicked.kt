package com.gardarel.chat.conversation.home.messages

import messaging.ChatEffect

/**
 * Forwards latest listing options from DH to the screen.
 */
internal suspend fun ConversationMessagesSubtabHelper.onAttachListingOptionClicked() {
    // Loading is cleared first, then the cursor the listings helper holds right now is sent.
    dataHelper.listingsHelper.setLoading(false)
    events.emit(ChatEffect.ListingOptions(dataHelper.listingsHelper.cursor))
}
