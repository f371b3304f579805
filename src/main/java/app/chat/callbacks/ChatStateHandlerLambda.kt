/*
 * Reacts to each chat-load state by toggling the loading view and feeding messages to the list
 * controller. After a successful load it decides whether the listing passed in the launching
 * intent should be posted as a listing card. It reads the fragment's binding, controller and view
 * model on every call, so the fragment must still be attached when it runs.
 */
package app.chat.callbacks

import android.view.View
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import com.gardarel.chat.dialog.ChatDialogFragment
import com.gardarel.chat.dialog.ChatDialogFragment.Companion.scrollToBottom
import com.gardarel.chat.dialog.ChatListItem
import com.gardarel.models.Listing

class ChatStateHandlerLambda(
    val fragment: ChatDialogFragment
) : (Resource<*>) -> Unit {
    override operator fun invoke(resource: Resource<*>) {
        val loadingView = fragment.binding.loadingView
        // Only Loading shows the spinner; Success, ErrorResource and any other state hide it.
        val visibility = if (resource is Loading) View.VISIBLE else View.GONE
        loadingView.visibility = visibility
        fragment.binding.listingCard.cardLayout.visibility = View.GONE
        if (resource is Success) {
            fragment.controller.setData(resource.data as List<ChatListItem>)
            val activity = fragment.requireActivity()
            val intentListing = activity.intent.getParcelableExtra<Listing>("listing")
            val viewModel = fragment.viewModel
            if (intentListing != null) {
                // Latest listing card whose sender passes the filter
                val messages = viewModel.chatState.value?.data
                // asReversed walks from the newest message, so firstOrNull finds the latest
                // listing card; a null list leaves it null.
                val reversed = messages?.asReversed()
                val lastAdminContact = reversed?.firstOrNull { item ->
                    item is ChatListItem.MessageItem.MyListingCardMessage
                }
                if (!viewModel.listingCardSuppressed) {
                    // The intent listing is posted unless it is already the latest card
                    val alreadyListed = lastAdminContact is ChatListItem.MessageItem.MyListingCardMessage &&
                        lastAdminContact.listingId == intentListing.id
                    if (!alreadyListed) {
                        viewModel.listingCard.setValue(intentListing)
                    }
                }
            }
        } else if (resource is ErrorResource) {
            // An error can still carry messages; they, or null, go to the controller and the list
            // is scrolled to the end.
            fragment.controller.setData(resource.data as List<ChatListItem>?)
            fragment.scrollToBottom()
        }
    }
}
