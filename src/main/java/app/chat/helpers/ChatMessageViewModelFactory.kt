package app.chat.helpers

import com.gardarel.chat.ChatMessagesActivity

object ChatMessageViewModelFactory {

    /**
     * Makes the view-model factory of one chat screen from that screen's activity.
     */
    fun interface AssistedFactory {
        fun create(activity: ChatMessagesActivity): ChatViewModelFactory
    }
}
