/*
 * Holds one booking group and, when invoked, emits a BookingCardClicked event for that group into
 * the events of the given BookingSectionSubtabHelper.
 */
package com.gardarel.chat.conversation.home.bookingsection

import com.gardarel.models.BookingGroup
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards a card click to the tab events collector.
 */
class EmitBookingCardClicked(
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
