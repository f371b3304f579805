/*
 * Suspends collecting subscribeCommand and calls refreshSetup for the first value and for each one
 * unequal to the previous value.
 */
package com.gardarel.chat.inboxsocket

import kotlinx.coroutines.flow.distinctUntilChangedBy

internal suspend fun NeighborSocketHelper.setupSessionBasedRefresh() {
    // Reconnect whenever the subscription command changes
    subscribeCommand.distinctUntilChangedBy { subscription ->
        subscription
    }.collect(
        CommandRefreshCollector(helper = this@setupSessionBasedRefresh),
    )
}
