// Stand-in for Scarlet's websocket-okhttp module (not served): Scarlet's WebSocket on OkHttp's own websocket client.
@file:JvmName("OkHttpClientUtils")

package com.tinder.scarlet.websocket.okhttp

import com.tinder.scarlet.Message
import com.tinder.scarlet.ShutdownReason
import com.tinder.scarlet.Stream
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.utils.FlowableStream
import io.reactivex.processors.ReplayProcessor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString

/** Each socket that the factory creates connects to [url] when Scarlet opens it. */
fun OkHttpClient.newWebSocketFactory(url: String): WebSocket.Factory = object : WebSocket.Factory {
    override fun create(): WebSocket = OkHttpWebSocket(this@newWebSocketFactory, Request.Builder().url(url).build())
}

class OkHttpWebSocket(private val client: OkHttpClient, private val request: Request) : WebSocket {
    private var socket: okhttp3.WebSocket? = null

    override fun open(): Stream<WebSocket.Event> {
        val events = ReplayProcessor.create<WebSocket.Event>().toSerialized()
        // The socket is kept as soon as newWebSocket returns, before onOpen, so a send before the
        // connection opens is queued by OkHttp and answers true; Scarlet's own OkHttpWebSocket
        // answers false until the connection has opened.
        socket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: okhttp3.WebSocket, response: Response) {
                socket = webSocket
                events.onNext(WebSocket.Event.OnConnectionOpened(webSocket))
            }

            override fun onMessage(webSocket: okhttp3.WebSocket, text: String) =
                events.onNext(WebSocket.Event.OnMessageReceived(Message.Text(text)))

            override fun onMessage(webSocket: okhttp3.WebSocket, bytes: ByteString) =
                events.onNext(WebSocket.Event.OnMessageReceived(Message.Bytes(bytes.toByteArray())))

            override fun onClosing(webSocket: okhttp3.WebSocket, code: Int, reason: String) =
                events.onNext(WebSocket.Event.OnConnectionClosing(ShutdownReason(code, reason)))

            override fun onClosed(webSocket: okhttp3.WebSocket, code: Int, reason: String) {
                events.onNext(WebSocket.Event.OnConnectionClosed(ShutdownReason(code, reason)))
                events.onComplete()
            }

            override fun onFailure(webSocket: okhttp3.WebSocket, t: Throwable, response: Response?) {
                events.onNext(WebSocket.Event.OnConnectionFailed(t))
                events.onComplete()
            }
        })
        return FlowableStream(events)
    }

    override fun send(message: Message): Boolean = when (message) {
        is Message.Text -> socket?.send(message.value) ?: false
        is Message.Bytes -> socket?.send(message.value.toByteString()) ?: false
        else -> false
    }

    override fun close(shutdownReason: ShutdownReason): Boolean =
        socket?.close(shutdownReason.code, shutdownReason.reason) ?: false

    override fun cancel() {
        socket?.cancel()
    }
}
