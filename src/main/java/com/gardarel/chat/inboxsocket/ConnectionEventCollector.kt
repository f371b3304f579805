/*
 * Turns each websocket lifecycle event into updates of the helper's shared state: connectedState,
 * pendingCount, typingUsersFlow and the events stream. A failure raises pendingCount and calls
 * refreshSetup while the count is still below three. An opened connection clears typing users,
 * resends the current subscription, marks the socket connected, drains queued commands and resets
 * the counter. Received messages are ignored here.
 */
package com.gardarel.chat.inboxsocket

import kotlinx.coroutines.flow.FlowCollector
import websocket.WebSocket

class ConnectionEventCollector(
    private val helper: NeighborSocketHelper,
) : FlowCollector<WebSocket.Event> {
    override suspend fun emit(value: WebSocket.Event) {
        when (value) {
            is WebSocket.Event.OnConnectionClosing -> {
                helper.connectedState.value = false
            }

            is WebSocket.Event.OnConnectionFailed -> {
                // The count is raised before the check, so failures one and two retry and the
                // third stops retrying, until an open resets it.
                helper.pendingCount++
                helper.connectedState.value = false

                // Reconnect only for the first failed attempts
                val shouldRetry = helper.pendingCount < 3
                if (shouldRetry) {
                    helper.refreshSetup()
                }

                helper.logger.logEvent(
                    "WebSocket.Event.OnConnectionFailed",
                    mapOf(
                        "event" to value.toString(),
                        "retry" to shouldRetry.toString(),
                        "retryCount" to helper.pendingCount.toString(),
                    ),
                )
            }

            is WebSocket.Event.OnConnectionClosed -> {
                helper.connectedState.value = false
                helper.events.tryEmit(
                    NeighborSocketHelper.SocketEvent.OnConnectionClosed,
                )
            }

            is WebSocket.Event.OnConnectionOpened -> {
                helper.typingUsersFlow.value = emptySet()

                // resubscribe on re-connect
                val subscriptionCommand = helper.subscribeCommand.value
                // The subscription goes out even though connectedState is still false, because
                // isSubscriptionCommand bypasses that check; it is never queued.
                helper.sendCommand(true, subscriptionCommand, false)

                // Set before draining, so later sendCommand calls send directly instead of
                // queueing behind the drain.
                helper.connectedState.value = true
                helper.retryPendingCommands()
                helper.pendingCount = 0
            }

            is WebSocket.Event.OnMessageReceived -> {
                // Ignored.
            }
        }
    }
}
