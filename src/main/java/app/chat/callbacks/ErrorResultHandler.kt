package app.chat.callbacks

import app.review.ErrorResource
import com.gardarel.chat.dialog.ChatDialogViewModel

class ErrorResultHandler(
    private val viewModel: ChatDialogViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The trace is printed before the message is read; the message must be non-null.
        throwable.printStackTrace()
        viewModel.commandSent.setValue(ErrorResource(throwable.message!!))
    }
}
