/*
 * Converts each incoming section-state map into a map with the same keys and each state's
 * screenState flow, then passes it to the downstream collector.
 */
package com.gardarel.chat.conversation.home

import com.gardarel.chat.conversation.home.bookingsection.BookingSectionScreenState
import com.gardarel.chat.conversation.home.bookingsection.BookingSectionState
import com.gardarel.repositories.network.bff.conversations.BookingGroupsSection
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ConversationHomeViewModelSpecialInlinedMap12(
    private val downstream: FlowCollector<Map<BookingGroupsSection.SectionKey, StateFlow<BookingSectionScreenState>>>
) : FlowCollector<Map<BookingGroupsSection.SectionKey, BookingSectionState>> {

    override suspend fun emit(value: Map<BookingGroupsSection.SectionKey, BookingSectionState>) {
        // mapValues keeps the keys and their iteration order, so keys A then B in the input yield
        // A then B in the output.
        downstream.emit(value.mapValues { it.value.screenState })
    }
}
