package com.gardarel.chat.conversation.home.messages

import com.gardarel.chat.conversation.conversation.ChatEffect
import kotlinx.coroutines.launch

/**
 * Emit the event to display the price-change bottom sheet and fetch the price
 * adjustment data.
 *
 * The [key] is the reservation ID passed to `fetchPriceAdjustment`.
 */
internal suspend fun ConversationMessagesSubtabHelper.handleViewPriceChange(key: Int) {
    // The sheet opens with the currently held info; the fetch launched next updates it without
    // blocking this call.
    events.emit(ChatEffect.ShowPriceChangeEvent(priceChangeSheetInfo))
    scope.launch { fetchPriceChange(key, false) }
}
