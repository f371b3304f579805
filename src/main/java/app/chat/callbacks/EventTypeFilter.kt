package app.chat.callbacks

import app.socket.ChatConnection.ChatEvent

object EventTypeFilter : (ChatEvent) -> Boolean {
	/**
	 * Matches only chat-dismissed events; every other event type is filtered out.
	 */
	override fun invoke(event: ChatEvent): Boolean = event is ChatEvent.ChatDismissedEvent
}
