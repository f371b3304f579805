package com.gardarel.chat.conversation.home.bookingsection

import com.gardarel.chat.conversation.bookingdetail.BookingDetail
import com.gardarel.chat.conversation.bookingdetail.BookingDetailsViewModelHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * flatMapLatest transform that forwards the given helper's booking detail events,
 * or nothing when there is no helper.
 */
class FlatMapLatestBookingEvents {
    suspend operator fun FlowCollector<BookingDetail>.invoke(helper: BookingDetailsViewModelHelper?) {
        // A missing helper or a null bookingEvents gives an empty flow, so nothing is emitted
        // until flatMapLatest switches to a new helper.
        val events = helper?.bookingEvents?.events ?: flowOf<BookingDetail>()
        emitAll(events)
    }
}
