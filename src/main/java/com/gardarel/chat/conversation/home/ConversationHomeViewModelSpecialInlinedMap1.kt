/*
 * Re-emits each map held by the source state flow with every section's state replaced by its
 * screenState flow. The per-value conversion happens in
 * ConversationHomeViewModelSpecialInlinedMap12.
 */
package com.gardarel.chat.conversation.home

import com.gardarel.chat.conversation.home.bookingsection.BookingSectionScreenState
import com.gardarel.chat.conversation.home.bookingsection.BookingSectionState
import com.gardarel.repositories.network.bff.conversations.BookingGroupsSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ConversationHomeViewModelSpecialInlinedMap1(
    private val source: MutableStateFlow<Map<BookingGroupsSection.SectionKey, BookingSectionState>>
) : Flow<Map<BookingGroupsSection.SectionKey, StateFlow<BookingSectionScreenState>>> {

    override suspend fun collect(
        collector: FlowCollector<Map<BookingGroupsSection.SectionKey, StateFlow<BookingSectionScreenState>>>
    ) {
        // The source is a StateFlow, so this collect never completes by itself and ends only when
        // the collecting coroutine is cancelled.
        source.collect(ConversationHomeViewModelSpecialInlinedMap12(collector))
    }
}
