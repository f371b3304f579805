package app.chat.callbacks

import app.review.Success
import com.tinder.scarlet.WebSocket
import com.gardarel.chat.dialog.ChatDialogViewModel

class SendChatCommandHandler(private val dialog: ChatDialogViewModel) : (WebSocket.Event) -> Unit {
	override fun invoke(event: WebSocket.Event) {
		// The event's content is ignored; the pending command is sent, then marked as sent.
		dialog.commandSender.sendCommand(dialog.pendingCommand.value!!)
		dialog.commandSent.value = Success(true)
	}
}
