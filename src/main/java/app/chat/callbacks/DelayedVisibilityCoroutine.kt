package app.chat.callbacks

import com.gardarel.chat.dialog.ChatDialogViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedVisibilityCoroutine(val viewModel: ChatDialogViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * typingVisible is set after delay(200L), and sendButtonVisible after a further
     * delay(100L), so typing always comes first.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(200L)
        viewModel.typingState.setValue(true)
        delay(100L)
        viewModel.sendButtonEnabled.setValue(true)
    }
}
