package app.chat.callbacks

import app.review.ErrorResource
import com.gardarel.chat.dialog.ChatDialogViewModel

class ErrorResultHandler(
    private val viewModel: ChatDialogViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The trace is printed before the message is read; a missing message falls back to the throwable's description.
        throwable.printStackTrace()
        viewModel.commandSent.setValue(ErrorResource(throwable.message ?: throwable.toString()))
    }
}
