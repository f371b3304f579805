/*
 * Passes on to the wrapped collector only the socket events for one conversation: new or updated
 * rich messages and mark-as-read events whose conversation id differs from the given one are
 * dropped, while connection-closed events always pass through.
 */
package com.gardarel.chat.inboxsocket

import kotlinx.coroutines.flow.FlowCollector

class ConversationInboxEventsFilter(
    private val downstream: FlowCollector<NeighborSocketHelper.SocketEvent>,
    private val conversationId: Int
) : FlowCollector<NeighborSocketHelper.SocketEvent> {

    override suspend fun emit(value: NeighborSocketHelper.SocketEvent) {
        when (value) {
            is NeighborSocketHelper.SocketEvent.NewRichMessage -> {
                if (value.richMessage.conversationId != conversationId) return
            }

            is NeighborSocketHelper.SocketEvent.UpdatedRichMessage -> {
                if (value.richMessage.conversationId != conversationId) return
            }

            is NeighborSocketHelper.SocketEvent.OnConnectionClosed -> Unit

            is NeighborSocketHelper.SocketEvent.OnMarkedAsRead -> {
                if (value.conversationId != conversationId) return
            }
        }

        // Reached only by events that matched the conversation or carry no conversation id; the
        // early returns above skip this call.
        downstream.emit(value)
    }
}
