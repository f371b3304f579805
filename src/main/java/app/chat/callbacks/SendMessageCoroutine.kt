/*
 * Sends an updated message through the repository while its list position is marked as loading,
 * and clears that flag on every path. If the host ignored the message, it shows an overlay and
 * reloads the chat unless skipNextNotice is set, in which case the flag is consumed instead. An
 * error result is posted to errorState.
 */
package app.chat.callbacks

import androidx.lifecycle.viewModelScope
import com.gardarel.chat.dialog.DialogStateLoader
import com.gardarel.repositories.network.NetworkMessage
import kotlinx.coroutines.launch
import app.review.ErrorResource
import app.review.Success

class SendMessageCoroutine(
    private val owner: DialogStateLoader,
    private val position: Int,
    private val message: NetworkMessage
) {

    suspend fun run() {
        owner.presenter.setLoading(position, true)
        val result = owner.chatRepository.updateMessage(message)

        if (result is Success && result.data.metadata?.ignoredByHost == true) {
            // skipNextNotice suppresses only one reload: it is reset here, so the next ignored
            // message reloads again.
            if (owner.presenter.skipNextNotice) {
                owner.presenter.skipNextNotice = false
            } else {
                owner.presenter.viewModelScope.launch { LoadChatCoroutine(owner.presenter).run() }
            }
            owner.presenter.showOverlay.value = true
            owner.presenter.setLoading(position, false)
            return
        }

        if (result is ErrorResource) {
            owner.presenter.errorState.value = result.message
        }
        owner.presenter.setLoading(position, false)
    }
}
