/*
 * Publishes true when the current user's own state in the conversation is set. If the session id
 * equals firstUserId, the first user's state is checked; otherwise the second's is.
 */
package app.chat.callbacks

import androidx.lifecycle.MediatorLiveData
import com.gardarel.chat.dialog.ChatDialogViewModel
import com.gardarel.repositories.network.Conversation

class ConversationCallback(
    private val stateLiveData: MediatorLiveData<Boolean>,
    private val dialog: ChatDialogViewModel,
) : (Conversation) -> Unit {
    override fun invoke(conversation: Conversation) {
        stateLiveData.value =
            (if (dialog.userSession.currentUserId() == conversation.firstUserId) conversation.firstUserState else conversation.secondUserState) != null
    }
}
