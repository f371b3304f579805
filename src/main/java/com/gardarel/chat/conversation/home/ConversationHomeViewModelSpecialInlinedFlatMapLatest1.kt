package com.gardarel.chat.conversation.home

import com.gardarel.chat.conversation.home.bookingsection.BookingSectionScreenState
import com.gardarel.repositories.network.bff.conversations.BookingGroupsSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Turns the per-section state flows into one flow of the latest state of every section.
 */
class ConversationHomeViewModelSpecialInlinedFlatMapLatest1 {

    /**
     * Emits the latest state of every section as a map from each key to its current screen state.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Map<BookingGroupsSection.SectionKey, BookingSectionScreenState>>,
        sectionFlows: Map<BookingGroupsSection.SectionKey, StateFlow<BookingSectionScreenState>>
    ) {
        val flow: Flow<Map<BookingGroupsSection.SectionKey, BookingSectionScreenState>> =
            if (sectionFlows.isEmpty()) {
                // Combining zero flows would emit nothing, so an empty map is emitted directly
                // instead.
                flowOf(emptyMap())
            } else {
                combine(*sectionFlows.values.toList().toTypedArray()) { states ->
                    // Values are combined in the map's iteration order, so keys line up with states
                    sectionFlows.keys.zip(states).toMap()
                }
            }
        // The StateFlows never complete, so this suspends until the collecting coroutine is
        // cancelled.
        collector.emitAll(flow)
    }
}
