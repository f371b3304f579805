package app.chat.callbacks

import com.gardarel.chat.dialog.ChatDialogViewModel

class DelayedVisibilityCoroutine(val viewModel: ChatDialogViewModel) {

    /**
     * typingVisible is set after f80.r0_2.b(200L), and sendButtonVisible after a further
     * f80.r0_2.b(100L), so typing always comes first.
     */
    suspend operator fun invoke() {
        f80.r0_2.b(200L)
        viewModel.typingVisible.l(true)
        f80.r0_2.b(100L)
        viewModel.sendButtonVisible.l(true)
    }
}
