/*
 * Narrows the live set of typing correspondents to the ids of users typing in one given
 * conversation.
 */
package com.gardarel.chat.inboxsocket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class TypingUserIdsFlow(
    private val upstream: StateFlow<Set<NeighborSocketHelper.TypingCorrespondent>>,
    private val conversationId: Int
): Flow<Set<Int>> {
    override suspend fun collect(collector: FlowCollector<Set<Int>>) {
        upstream.collect {
            // Emits on every upstream value, so an empty set means nobody in this conversation is
            // typing.
            collector.emit(
                it.filter { entry -> entry.conversationId == conversationId }.map { entry -> entry.userId }.toSet()
            )
        }
    }
}
