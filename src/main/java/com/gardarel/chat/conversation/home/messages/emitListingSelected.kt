/*
 * Emits a ListingSelected effect for the given listing id through the helper's events.
 */
package com.gardarel.chat.conversation.home.messages

import conversation.ChatEffect

internal suspend fun ConversationMessagesSubtabHelper.emitListingSelected(listingId: Int) {
    events.emit(ChatEffect.ListingSelected(listingId))
}
