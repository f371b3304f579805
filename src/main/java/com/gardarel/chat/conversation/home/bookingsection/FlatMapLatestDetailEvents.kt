package com.gardarel.chat.conversation.home.bookingsection

import com.gardarel.chat.conversation.bookingdetail.BookingDetailsViewModelHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * flatMapLatest transform that forwards the given helper's detail events,
 * or a single null when there is no helper.
 */
class FlatMapLatestDetailEvents {
    suspend operator fun FlowCollector<Any?>.invoke(helper: BookingDetailsViewModelHelper?) {
        // With no helper, one null is emitted instead of nothing, so downstream still receives a
        // value.
        val events =  helper?.detailEvents ?: flowOf(null)
        emitAll(events)
    }
}
