/*
 * Sits between a flow of booking details and a collector of BookingDetailLoaded events, converting
 * each value as it passes through.
 */
package com.gardarel.chat.conversation.home.bookingsection

import com.gardarel.chat.conversation.bookingdetail.BookingDetail
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps each booking detail into a [BookingSectionSubtabHelper.BookingSectionTabEvent.BookingDetailLoaded] event.
 */
class BookingDetailEventCollector<T : BookingDetail>(
    private val downstream: FlowCollector<BookingSectionSubtabHelper.BookingSectionTabEvent.BookingDetailLoaded>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Exactly one event per value, emitted in arrival order, and emit returns only after
        // downstream.emit does.
        downstream.emit(BookingSectionSubtabHelper.BookingSectionTabEvent.BookingDetailLoaded(value))
    }
}
