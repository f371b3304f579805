/*
 * Collects connection events on the config's dispatcher, passing each to a
 * ConnectionEventCollector bound to this helper, until the flow ends.
 */
package com.gardarel.chat.inboxsocket

import kotlinx.coroutines.withContext

internal suspend fun NeighborSocketHelper.observeSocketConnectionEvents() {
    withContext(
        context = config.dispatcher(),
    ) {
        socketService.connectionEvents().collect(
            ConnectionEventCollector(helper = this@observeSocketConnectionEvents),
        )
    }
}
