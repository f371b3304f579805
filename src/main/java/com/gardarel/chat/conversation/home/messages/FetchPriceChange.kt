package com.gardarel.chat.conversation.home.messages

import com.gardarel.repositories.Success
import com.gardarel.repositories.refresh
import kotlinx.coroutines.launch

/**
 * Fetch the price adjustment for the given reservation [key] and publish the sheet info built from it.
 *
 * Nothing is published unless the fetch succeeds; the successful result is then handed to
 * [refresh] together with a forced refetch.
 */
internal suspend fun ConversationMessagesSubtabHelper.fetchPriceChange(key: Int, force: Boolean) {
    val result = reservationRepository.fetchPriceAdjustment(key)
    // A failed fetch returns before touching the sheet info, so whatever value was published
    // earlier stays in place.
    if (result !is Success) return
    mutablePriceChangeSheetInfo.value = buildPriceChangeSheetInfo(result.data)
    // The retry lambda relaunches this function on scope with force set to true.
    refresh(force, result) { scope.launch { fetchPriceChange(key, true) } }
}
