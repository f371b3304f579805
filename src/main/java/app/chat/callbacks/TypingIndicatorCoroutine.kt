package app.chat.callbacks

import com.gardarel.chat.dialog.ChatDialogViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Hides the other user's typing indicator when no new typing event came for a few seconds. */
class TypingIndicatorCoroutine(private val viewModel: ChatDialogViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(TYPING_TIMEOUT_MILLIS)
        viewModel.typingState.value = false
    }

    companion object {
        const val TYPING_TIMEOUT_MILLIS = 5000L
    }
}
