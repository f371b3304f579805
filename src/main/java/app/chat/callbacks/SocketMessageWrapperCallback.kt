/*
 * Handles each socket message inside one coroutine in the view model scope, checking in turn for a
 * new message, a typing signal and a read receipt. A typing signal from another user restarts the
 * typing job. A read receipt from another user advances lastReadAt, marks the chat's messages read
 * and republishes the list. A null socketMessage makes the coroutine do nothing.
 */
package app.chat.callbacks

import androidx.lifecycle.viewModelScope
import app.review.Success
import com.gardarel.chat.SocketMessageWrapper
import com.gardarel.chat.dialog.ChatDialogViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * Socket subscriber for this conversation. Handles whichever of message, typing and read
 * receipt the [SocketMessageWrapper] carries.
 */
class SocketMessageWrapperCallback(private val dialog: ChatDialogViewModel) : (SocketMessageWrapper) -> Unit {
    override fun invoke(wrapper: SocketMessageWrapper) {
        val socketMessage = wrapper.socketMessage
        val viewModel = dialog
        viewModel.viewModelScope.launch {
            if (socketMessage != null) {
                val message = socketMessage.message
                if (message != null) {
                    viewModel.handleIncomingMessage(message)
                }
            }
            if (socketMessage != null) {
                val typing = socketMessage.typing
                // Typing from the current user is ignored.
                if (typing != null && typing != viewModel.userProvider.getUserId()) {
                    // Cancelling the previous job before starting a new one leaves at most one
                    // TypingIndicatorCoroutine launched from here running at a time.
                    viewModel.typingJob?.cancel("Stale")
                    viewModel.typingState.value = true
                    viewModel.typingJob = viewModel.viewModelScope.launch(block = TypingIndicatorCoroutine(viewModel))
                }
            }
            if (socketMessage != null) {
                val readReceipt = socketMessage.readReceipt
                if (readReceipt != null && readReceipt.userId != viewModel.userProvider.getUserId()) {
                    if (readReceipt.userId != viewModel.userProvider.getUserId()) {
                        // Keep the later of now and the previously stored read time.
                        var time = DateTime()
                        val lastReadAt = viewModel.lastReadAt
                        val previous = lastReadAt.value
                        if (previous != null) {
                            val previousMillis = previous.millis
                            // Example: if the stored time is one minute ahead of the device clock,
                            // it is kept, so lastReadAt never moves backwards here.
                            if (time.millis <= previousMillis) {
                                time = previous
                            }
                        }
                        lastReadAt.value = time
                        val messages = viewModel.chatState
                        val state = messages.value
                        if (state is Success) {
                            // Copying into a mutable list and wrapping it in a new Success gives
                            // observers a new value rather than the same instance.
                            val list = state.data.toMutableList()
                            viewModel.markMessagesRead(list)
                            messages.value = Success(list)
                        }
                    }
                    // handleReadAt receives the receipt's own readAt, which is separate from the
                    // local time stored above.
                    viewModel.handleReadAt(readReceipt.readAt)
                }
            }
        }
    }
}
