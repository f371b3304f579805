/*
 * Builds a message command for the current identifier whose data is CommandData("typing")
 * serialized to JSON with Gson; a null or non-String identifierState value throws at the cast.
 */
package app.chat.callbacks

import com.google.gson.Gson
import com.gardarel.chat.ChatCommand
import com.gardarel.chat.dialog.ChatDialogViewModel
import app.chat.helpers.CommandData

class TypingCommandLambda(private val viewModel: ChatDialogViewModel) : Function0<ChatCommand> {
    override fun invoke(): ChatCommand {
        val identifier = this.viewModel.identifierState.value as String
        val data = Gson().toJson(CommandData("typing"))
        return ChatCommand("message", identifier, data)
    }
}
