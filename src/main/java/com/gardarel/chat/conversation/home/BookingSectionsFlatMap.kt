/*
 * Merges the helperState flows of all booking sections into one stream that emits a fresh list,
 * ordered like the map's values, whenever any section's helper changes.
 */
package com.gardarel.chat.conversation.home

import com.gardarel.chat.conversation.bookingdetail.BookingDetailsViewModelHelper
import com.gardarel.chat.conversation.home.bookingsection.BookingSectionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal suspend inline fun FlowCollector<List<BookingDetailsViewModelHelper?>>.emitBookingSections(
    sections: Map<*, BookingSectionState>,
) {
    // combine emits only after every flow has produced a value, and with an empty map it emits
    // nothing.
    emitAll(
        combine(
            sections.values.map { it.helperState },
        ) { states ->
            states.toList()
        },
    )
}
