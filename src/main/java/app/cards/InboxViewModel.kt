package app.cards

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.chat.helpers.PhotoMessageHelper
import app.links.UrlBuilder
import app.navigation4.SessionManager
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import com.gardarel.chat.tab.lastMessagePreview
import com.gardarel.repositories.network.chat.ChatRepository
import com.gardarel.repositories.network.chat.inbox.InboxConversation
import com.gardarel.repositories.network.user.UserRepository
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

/**
 * The inbox tab: the signed-in user's conversations, newest first, as the server's inbox lists them,
 * and how many of them are unread (the tab's badge).
 */
class InboxViewModel(
    private val chatRepository: ChatRepository,
    val userRepository: UserRepository,
    val sessionManager: SessionManager,
    val store: UserPreferences,
    val neighborURLHelper: UrlBuilder,
    val logger: Logger,
    private val resources: Resources,
    private val photoMessageHelper: PhotoMessageHelper,
) : ViewModel() {

    val conversationsState = MutableLiveData<Resource<List<InboxConversation>>>()
    val actionEvents = SingleLiveEvent<ScreenAction>()
    val hasConversations = MutableLiveData<Boolean>()

    /** Rebuilt whenever the conversations change. */
    val screenState = MediatorLiveData<ScreenState>().apply {
        addSource(conversationsState) { updateScreenState() }
    }

    val unreadCount = conversationsState.map { state -> state.data.orEmpty().count { it.unread } }

    init {
        refresh()
    }

    fun refresh() {
        // A signed-out user has no inbox.
        if (!sessionManager.isLoggedIn()) {
            conversationsState.value = Success(emptyList())
            return
        }
        conversationsState.value = Loading(conversationsState.value?.data)
        viewModelScope.launch {
            val response = chatRepository.getInboxConversation(store.getUserId())
            conversationsState.value = when (response) {
                is Success -> Success(withPreviews(response.data.conversations))
                else -> ErrorResource((response as? ErrorResource)?.message ?: "", conversationsState.value?.data)
            }
        }
    }

    /**
     * [conversations] with their last messages read as the inbox tab's presenter reads them ([lastMessagePreview]): a
     * photo or a listing names who sent it ("Ann sent a photo", "You shared a listing"), as the user's conversations
     * give the last message's sender; a photo or a listing is a message that the chat shows as its card.
     */
    private suspend fun withPreviews(conversations: List<InboxConversation>): List<InboxConversation> {
        val me = store.getUserId()
        val isPhotoMessage = { content: String -> photoMessageHelper.extractPhotoUrl(content) != null }
        val isListingUrl = { content: String -> neighborURLHelper.resolveLink(content) != null }
        // The senders are asked for only when a preview names one.
        if (conversations.none { isPhotoMessage(it.preview) || isListingUrl(it.preview) }) return conversations
        val senders = chatRepository.getConversations(me, true).data.orEmpty()
            .associate { it.id to it.networkMessages.maxByOrNull { message -> message.createdAt }?.userId }
        return conversations.map {
            it.copy(preview = resources.lastMessagePreview(it.preview, senders[it.conversationData.id], me, listOf(it.otherUser),
                isPhotoMessage, photoMessageHelper::extractPhotoUrl, isListingUrl))
        }
    }

    fun updateScreenState() {
        val state = conversationsState.value
        val conversations = state?.data
        screenState.value = when {
            conversations == null && state is ErrorResource -> ScreenState.ErrorState(state.message)
            conversations == null -> ScreenState.LoadingState
            conversations.isEmpty() -> ScreenState.ZeroState
            else -> ScreenState.MessageListScreenState(conversations)
        }
        hasConversations.value = !conversations.isNullOrEmpty()
    }

    /** Opens the conversation at [index]; it no longer counts as unread. */
    fun markAsRead(index: Int) {
        val conversations = conversationsState.value?.data ?: return
        val conversation = conversations[index]
        if (conversation.unread) {
            conversationsState.value = Success(conversations.map { if (it == conversation) it.copy(unread = false) else it })
        }
        actionEvents.value = ScreenAction.LaunchDialogScreen(conversation.conversationData.id, conversation.otherUser.id)
    }

    sealed class ScreenState {
        object LoadingState : ScreenState()
        object ZeroState : ScreenState()
        data class ErrorState(val message: String) : ScreenState()
        data class MessageListScreenState(val conversations: List<InboxConversation>) : ScreenState()
    }

    sealed class ScreenAction {
        object NavigateBack : ScreenAction()
        data class LaunchDialogScreen(val conversationId: Int, val otherUserId: Int) : ScreenAction()
    }
}
