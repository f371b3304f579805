/*
 * Sends a command on the IO dispatcher when connected or when it is a subscription. Otherwise it
 * may queue the command for retryPendingCommands, and it always triggers refreshSetup.
 */
package com.gardarel.chat.inboxsocket

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun NeighborSocketHelper.sendCommand(
    isSubscriptionCommand: Boolean,
    data: InboxCommand,
    addAsPendingIfNotSubscribed: Boolean,
) {
    appScope.launch(Dispatchers.IO) {
        // Subscriptions skip the connection check, because the open handler sends them before
        // connectedState turns true.
        if (isSubscriptionCommand || connectedState.value) {
            socketService.send(data)
        } else {
            // Not connected: optionally keep the command for later and reconnect
            if (addAsPendingIfNotSubscribed) {
                synchronized(commandQueue) { commandQueue.addLast(data) }
            }
            refreshSetup()
        }
    }
}
