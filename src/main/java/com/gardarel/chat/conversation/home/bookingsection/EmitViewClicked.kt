/*
 * Emits a BookingCardClicked event carrying the held booking group into the helper's events, so a
 * view click reaches collectors as the same event type a card click produces.
 */
package com.gardarel.chat.conversation.home.bookingsection

import com.gardarel.models.BookingGroup
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards a view click to the tab events collector.
 */
class EmitViewClicked(
    private val state: BookingSectionSubtabHelper,
    private val bookingGroup: BookingGroup,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        state.events.emit(
            BookingSectionSubtabHelper.BookingSectionTabEvent.BookingCardClicked(bookingGroup),
            true
        )
    }
}
