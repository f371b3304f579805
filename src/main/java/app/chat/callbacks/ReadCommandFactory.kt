/*
 * Builds a "message" chat command for the view model's current channel, carrying a read payload
 * serialized to JSON with Gson.
 */
package app.chat.callbacks

import app.chat.helpers.CommandData
import com.google.gson.Gson
import com.gardarel.chat.ChatCommand
import com.gardarel.chat.dialog.ChatDialogViewModel

class ReadCommandFactory(
    private val viewModel: ChatDialogViewModel
) : () -> ChatCommand {
    override fun invoke(): ChatCommand {
        // Throws if the channel identifier has no value yet, so this can only run after a channel
        // is set.
        val channel = viewModel.channelIdentifier.value!!
        val data = Gson().toJson(CommandData("read"))
        return ChatCommand(
            "message",
            channel,
            data
        )
    }
}
