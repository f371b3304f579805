/*
 * Declares the chat websocket API for Scarlet: subscribe sends an outgoing frame, while connection
 * events and incoming SocketMessage frames arrive as Flowables.
 */
package com.gardarel.chat

import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import io.reactivex.Flowable

interface ChatSocketService {
    @Send
    fun subscribe(action: SubscribeCommand)

    @Receive
    fun observeWebSocketEvent(): Flowable<WebSocket.Event>

    @Receive
    fun observeConversation(): Flowable<SocketMessage>
}
