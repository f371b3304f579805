package app.chat.callbacks

import com.gardarel.chat.dialog.ChatDialogFragment
import com.gardarel.models.Listing

class MessageListCallback(private val fragment: ChatDialogFragment) : (List<Listing>) -> Unit {
    override fun invoke(listings: List<Listing>) {
        val viewModel = fragment.viewModel
        // The received listings go to the fragment's view model unchanged.
        viewModel.updateListings(listings)
    }
}
