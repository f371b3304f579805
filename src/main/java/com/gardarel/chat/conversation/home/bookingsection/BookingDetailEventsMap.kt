/*
 * Exposes upstream's booking details as a flow of BookingDetailLoaded events; nothing runs until
 * collect is called, and each collect call starts a new collection of upstream.a.
 */
package com.gardarel.chat.conversation.home.bookingsection

import com.gardarel.chat.conversation.bookingdetail.BookingDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.l0_2

/**
 * Maps the upstream booking details to section tab events.
 */
class BookingDetailEventsMap<T : BookingDetail>(
    private val upstream: l0_2<T>,
) : Flow<BookingSectionSubtabHelper.BookingSectionTabEvent.BookingDetailLoaded> {
    override suspend fun collect(
        collector: FlowCollector<BookingSectionSubtabHelper.BookingSectionTabEvent.BookingDetailLoaded>,
    ) {
        // This call finishes when upstream.a finishes, and any exception thrown by upstream or by
        // the collector propagates out of collect.
        upstream.a.collect(BookingDetailEventCollector(collector))
    }
}
