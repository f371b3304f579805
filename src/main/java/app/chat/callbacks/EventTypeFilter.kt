package app.chat.callbacks

import com.tinder.scarlet.WebSocket

object EventTypeFilter : (WebSocket.Event) -> Boolean {
	/**
	 * Matches only connection-opened events; every other event type is filtered out.
	 */
	override fun invoke(event: WebSocket.Event): Boolean = event is WebSocket.Event.OnConnectionOpened<*>
}
