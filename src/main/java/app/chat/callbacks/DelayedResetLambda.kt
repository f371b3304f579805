/*
 * Suspends the caller for two seconds, then hides the transient message; cancelling the coroutine
 * during the wait skips the reset.
 */
package app.chat.callbacks

import com.gardarel.chat.dialog.ChatDialogViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Clears the flag two seconds after launch
class DelayedResetLambda(
    val viewModel: ChatDialogViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(2000L)
        viewModel.transientMessageVisible.setValue(false)
    }
}
