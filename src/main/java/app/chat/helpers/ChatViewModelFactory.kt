package app.chat.helpers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import animation.BankStatusParser
import com.gardarel.chat.ChatMessagesActivity
import com.gardarel.chat.dialog.ChatDialogViewModel

class ChatViewModelFactory(
    private val activity: ChatMessagesActivity
) : ViewModelProvider.Factory {

    /**
     * aClass is ignored: this always builds a ChatDialogViewModel and casts it to T, so asking for
     * any other ViewModel type fails with a ClassCastException at the call site.
     */
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        // A missing extra leaves listingsToPreview null. A present one is parsed with the
        // activity's listingsAdapter.
        val listingsToPreview = activity.intent.getStringExtra("listings_to_preview")?.let {
            activity.listingsAdapter.fromJson(it)
        }
        val prepopulatedMessage = activity.intent.getStringExtra("prepopulated_message")
        val automaticallySendPrepopulatedMessage = activity.intent.getBooleanExtra("automatically_send_prepopulated", false)
        // A missing conversation id becomes 0.
        val conversationId = activity.intent.getIntExtra("conversation_id", 0)
        // Throws if the intent has no extras. If the extras lack this key, getInt returns 0
        // instead.
        val correspondentUserId = activity.intent.extras?.getInt("correspondent_user_id")!!

        return ChatDialogViewModel(
            conversationId = conversationId,
            chatRepository = activity.chatRepository,
            reservationRepository = activity.reservationRepository,
            listingRepository = activity.listingRepository,
            store = activity.store,
            chatSocketService = activity.chatSocketService,
            bankStatusParser = BankStatusParser(),
            correspondentId = correspondentUserId,
            photoMessageHelper = activity.photoMessageHelper,
            listingMessageHelper = activity.listingMessageHelper,
            reviewChatMessageHelper = activity.reviewChatMessageHelper,
            remoteConfigRepository = activity.remoteConfigRepository,
            reservationFeesHelper = activity.reservationFeesHelper,
            prepopulatedMessage = prepopulatedMessage,
            listingsToPreview = listingsToPreview,
            logger = activity.logger,
            neighborURLHelper = activity.neighborURLHelper,
            resources = activity.resources,
            userRepository = activity.userRepository,
            automaticallySendPrepopulatedMessage = automaticallySendPrepopulatedMessage,
        ) as T
    }
}
