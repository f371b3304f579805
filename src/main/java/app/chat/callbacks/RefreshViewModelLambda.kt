package app.chat.callbacks

import app.analytics.events.PressEvent
import com.gardarel.chat.dialog.ChatDialogViewModel

class RefreshViewModelLambda(private val viewModel: ChatDialogViewModel) : () -> Unit {
    /**
     * Emits the analytics event first, then sends the message.
     */
    override fun invoke() {
        viewModel.analytics.trackEventWithOptions(PressEvent.SendDisintermediationMessage, false)
        viewModel.sendMessage()
    }

}
