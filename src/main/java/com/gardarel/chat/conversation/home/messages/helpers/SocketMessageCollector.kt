/*
 * Records idempotency links from new rich messages that arrive over the socket; every other event
 * type is ignored.
 */
package com.gardarel.chat.conversation.home.messages.helpers

import com.gardarel.chat.inboxsocket.NeighborSocketHelper
import kotlinx.coroutines.flow.FlowCollector

internal class SocketMessageCollector(

    private val helper: MessageUploadHelper
) : FlowCollector<NeighborSocketHelper.SocketEvent> {

    override suspend fun emit(value: NeighborSocketHelper.SocketEvent) {
        when (value) {
            is NeighborSocketHelper.SocketEvent.NewRichMessageEvent -> {
                // The let binds only to clientReferenceId, so a null id returns from emit with
                // nothing recorded. A null idempotencyKey still forms a pair.
                val idempotencyPair = value
                    .richMessage
                    .idempotencyKey
                    to
                    value.richMessage.clientReferenceId
                    .let { it ?: return }

                MessageUploadHelper.recordNewLinks(helper, listOf(idempotencyPair))
            }
            else -> Unit
        }
    }
}
