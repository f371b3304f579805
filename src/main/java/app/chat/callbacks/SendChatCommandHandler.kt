package app.chat.callbacks

import app.review.Success
import app.socket.ChatConnection.ChatEvent
import com.gardarel.chat.dialog.ChatDialogViewModel

class SendChatCommandHandler(private val dialog: ChatDialogViewModel) : (ChatEvent) -> Unit {
	override fun invoke(event: ChatEvent) {
		// The event's content is ignored; the pending command is sent, then marked as sent.
		dialog.commandSender.send(dialog.pendingCommand.value)
		dialog.commandSent.value = Success(true)
	}
}
