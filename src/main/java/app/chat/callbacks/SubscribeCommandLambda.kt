/*
 * Builds a subscribe command for the current identifier; a null or non-String identifierState
 * value throws at the cast.
 */
package app.chat.callbacks

import com.gardarel.chat.ChatCommand
import com.gardarel.chat.dialog.ChatDialogViewModel

class SubscribeCommandLambda(private val viewModel: ChatDialogViewModel) : Function0<ChatCommand> {

    override fun invoke(): ChatCommand {
        val identifier = this.viewModel.identifierState.value as String
        return ChatCommand("subscribe", identifier, null)
    }
}
