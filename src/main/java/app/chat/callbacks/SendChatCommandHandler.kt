package app.chat.callbacks

import app.review.Success
import com.tinder.scarlet.State
import com.gardarel.chat.dialog.ChatDialogViewModel

class SendChatCommandHandler(private val dialog: ChatDialogViewModel) : (State) -> Unit {
	override fun invoke(state: State) {
		// The state's content is ignored; the pending command is sent, then marked as sent.
		dialog.commandSender.sendCommand(dialog.pendingCommand.value!!)
		dialog.commandSent.value = Success(true)
	}
}
