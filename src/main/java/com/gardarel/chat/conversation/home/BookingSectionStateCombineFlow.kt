/*
 * Merges per-section booking item flows into one flow of maps keyed by section, emitting the whole
 * map again whenever any section changes.
 */
package com.gardarel.chat.conversation.home

import com.gardarel.chat.conversation.home.bookingsection.BookingSectionItem
import com.gardarel.repositories.network.bff.conversations.BookingGroupsSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class BookingSectionStateCombineFlow(
    private val flows: Array<Flow<BookingSectionItem>>,
    private val childStates: Map<BookingGroupsSection.SectionKey, BookingSectionItem>
): Flow<Map<BookingGroupsSection.SectionKey, BookingSectionItem>> {
    override suspend fun collect(collector: FlowCollector<Map<BookingGroupsSection.SectionKey, BookingSectionItem>>) {
        // combine waits until every flow has emitted once, and keys are paired with states by
        // position, so key order must match flow order; zip drops any extras.
        combine(
            *flows
        ) { states ->
            childStates.keys.zip(states).toMap()
        }.collect(collector)
    }
}
