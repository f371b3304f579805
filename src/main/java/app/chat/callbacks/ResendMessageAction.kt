/*
 * Clears the presenter's dialog state, then starts SendMessageCoroutine for the message and its
 * position in the presenter's view model scope.
 */
package app.chat.callbacks

import androidx.lifecycle.viewModelScope
import com.gardarel.chat.dialog.DialogState
import com.gardarel.chat.dialog.DialogStateLoader
import com.gardarel.repositories.network.NetworkMessage
import kotlinx.coroutines.launch

/** Resend a message: reset the dialog state, then launch the resend. */
class ResendMessageAction(
    private val dialog: DialogStateLoader,
    private val message: NetworkMessage,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        val loader = dialog
        val resent = message
        val presenter = loader.presenter
        presenter.dialogState.value = DialogState.NoneDialog
        // The launch returns at once without waiting for the send. The coroutine is cancelled if
        // the view model is cleared first.
        presenter.viewModelScope.launch(block = SendMessageCoroutine(loader, position, resent))
    }
}
