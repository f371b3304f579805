/*
 * Builds the chat dialog's view model from the extras of the ChatMessagesActivity intent and the
 * activity's own repositories and helpers. The extras are read first and parsed where needed. They
 * are then placed in a new SavedStateHandle and passed, with the activity's dependencies, to
 * ChatDialogViewModel. The activity must already have its repositories, socket service and
 * adapters set up when the provider calls create.
 */
package app.chat.helpers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.chat.ChatMessagesActivity
import com.gardarel.chat.dialog.ChatDialogViewModel

class ChatViewModelFactory(
    private val activity: ChatMessagesActivity
) : ViewModelProvider.Factory {

    /**
     * The aClass argument is not consulted, so every request from this factory yields a
     * ChatDialogViewModel.
     */
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        // The extra holds JSON that the activity's listingsAdapter turns into objects; with no
        // extra the value stays null.
        val listingsToPreview = activity.intent.getStringExtra("listings_to_preview")?.let {
            activity.listingsAdapter.fromJson(it)
        }
        val prepopulatedMessage = activity.intent.getStringExtra("prepopulated_message")
        val automaticallySendPrepopulatedMessage = activity.intent.getBooleanExtra("automatically_send_prepopulated", false)
        // A missing conversation id falls back to 0.
        val conversationId = activity.intent.getIntExtra("conversation_id", 0)
        // With no extras bundle at all this throws; with a bundle that lacks the key,
        // Bundle.getInt gives 0.
        val correspondentUserId = activity.intent.extras?.getInt("correspondent_user_id")!!

        // The values reach the view model through its SavedStateHandle, under the intent's keys.
        val savedStateHandle = SavedStateHandle(
            mapOf(
                "conversation_id" to conversationId,
                "correspondent_user_id" to correspondentUserId,
                "prepopulated_message" to prepopulatedMessage,
                "listings_to_preview" to listingsToPreview,
                "automatically_send_prepopulated" to automaticallySendPrepopulatedMessage,
            )
        )

        return ChatDialogViewModel(
            userProvider = activity.store,
            savedStateHandle = savedStateHandle,
            chatRepository = activity.chatRepository,
            listingRepository = activity.listingRepository,
            reservationRepository = activity.reservationRepository,
            photoMessageHelper = activity.chatNavigator,
            socketService = activity.chatSocketService,
            resources = activity.resources,
            urlBuilder = activity.pagingSource,
            analytics = activity.logger,
        ) as T
    }
}
