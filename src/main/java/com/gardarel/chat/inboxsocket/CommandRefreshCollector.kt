/*
 * Calls the helper's refreshSetup once for every emitted command and ignores the command's
 * content.
 */
package com.gardarel.chat.inboxsocket

import kotlinx.coroutines.flow.FlowCollector

class CommandRefreshCollector(private val helper: NeighborSocketHelper) : FlowCollector<InboxCommand> {
    override suspend fun emit(value: InboxCommand) {
        helper.refreshSetup()
    }
}
