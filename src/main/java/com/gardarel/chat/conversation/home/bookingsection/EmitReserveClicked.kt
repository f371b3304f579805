package com.gardarel.chat.conversation.home.bookingsection

import kotlinx.coroutines.CoroutineScope

/**
 * Forwards a listing reserve click to the tab events collector.
 */
class EmitReserveClicked(
    private val state: BookingSectionSubtabHelper,
    private val listingId: Int?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The listing id may be null; it is passed on unchanged for the collector to handle.
        state.events.emit(
            BookingSectionSubtabHelper.BookingSectionTabEvent.ReserveClicked(listingId),
            true
        )
    }
}
