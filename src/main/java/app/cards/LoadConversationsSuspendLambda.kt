/*
 * Opens a conversation from the inbox, sending either LaunchDialogScreen or RetryLoad depending on
 * the fetched user and the session's loading flag.
 */
package app.cards

import com.gardarel.repositories.network.chat.inbox.InboxConversation
import app.review.Success

suspend fun InboxViewModel.loadConversations(
    conversationId: Int,
    conversation: InboxConversation
) {
    val userResource = userRepository.run {getUser(sessionManager.retryCount,false)}
    val user = userResource.data
    val token = sessionManager.isLoading()
    // Only a fetched user who is not phone-verified, while nothing is loading, falls through to
    // RetryLoad; every other case opens the dialog.
    if (user == null || user.isPhoneVerified || token) {
        if (!token) {
            val liveData = conversationsState
            val liveDataData = liveData.value?.data
            val data = liveDataData?.find({ it.conversation.id == conversationId })
            if (liveDataData != null) {
                // Mark the opened conversation as read in the cached list
                if (data != null && data.unread) {
                    // Replaces only the item equal to the match, so the rest of the list keeps its
                    // instances.
                    liveData.value = Success(liveDataData.map { if (it == data) data.copy(unread = false) else it })
                }
            }
        }
        actionEvents.send(InboxViewModel.ScreenAction.LaunchDialogScreen(conversation.conversation.id, conversation.otherUser.id))
        return
    }
    actionEvents.send(InboxViewModel.ScreenAction.RetryLoad)
}
