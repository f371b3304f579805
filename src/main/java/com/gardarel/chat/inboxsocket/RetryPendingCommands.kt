/*
 * Sends queued commands on the IO dispatcher in first-in, first-out order, locking commandQueue
 * only while reading its size or taking one item.
 */
package com.gardarel.chat.inboxsocket

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun NeighborSocketHelper.retryPendingCommands() {
    appScope.launch(Dispatchers.IO) {
        // Taking the size first bounds the loop: with three queued, only three are taken, even if
        // more arrive.
        val pendingCount = synchronized(commandQueue) { commandQueue.size }

        repeat(pendingCount) {
            val command = synchronized(commandQueue) { commandQueue.removeFirstOrNull() }
            if (command != null) {
                socketService.send(command)
            }
        }
    }
}
