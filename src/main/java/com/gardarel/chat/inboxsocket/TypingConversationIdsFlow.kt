/*
 * Turns the live set of typing correspondents into the set of conversation ids where someone is
 * typing.
 */
package com.gardarel.chat.inboxsocket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class TypingConversationIdsFlow(private val upstream: StateFlow<Set<NeighborSocketHelper.TypingCorrespondent>>) : Flow<Set<Int>> {
    override suspend fun collect(collector: FlowCollector<Set<Int>>) {
        upstream.collect {
            // mapNotNull drops null ids, and toSet merges duplicates.
            collector.emit(it.mapNotNull { entry -> entry.conversationId }.toSet())
        }
    }
}
