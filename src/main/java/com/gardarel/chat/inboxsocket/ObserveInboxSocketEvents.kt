/*
 * Suspends, passing every inbox message to an InboxMessageCollector for this helper.
 */
package com.gardarel.chat.inboxsocket

internal suspend fun NeighborSocketHelper.observeInboxSocketEvents() {
    socketService.inboxMessages().collect(
        InboxMessageCollector(helper = this),
    )
}
