/*
 * Runs three steps in order when invoked. It tracks an analytics event with option false, sets
 * controllerState to RecipientNoticeStateNone, and launches DelayedVisibilityCoroutine in the view
 * model scope.
 */
package app.chat.callbacks

import app.analytics.events.PressEvent
import androidx.lifecycle.viewModelScope
import com.gardarel.chat.dialog.ChatDialogViewModel
import com.gardarel.chat.dialog.RecipientNoticeState
import kotlinx.coroutines.launch

/** Logs the edit-button event, clears the recipient notice, then launches the follow-up work. */
class ResetAndLoadAction(private val dialog: ChatDialogViewModel) : () -> Unit {
    override fun invoke() {
        val viewModel = dialog
        val event = PressEvent.DisintermediationWarningEditButton
        viewModel.analytics.trackEventWithOptions(event, false)
        viewModel.controllerState.value = RecipientNoticeState.RecipientNoticeStateNone
        // The launch does not block, so invoke returns before that coroutine finishes.
        viewModel.viewModelScope.launch(block = DelayedVisibilityCoroutine(viewModel))
    }
}
