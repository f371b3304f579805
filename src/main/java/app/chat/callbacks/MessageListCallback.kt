package app.chat.callbacks

import androidx.navigation.fragment.findNavController
import com.gardarel.chat.dialog.ChatDialogFragment
import com.gardarel.models.Listing

class MessageListCallback(private val fragment: ChatDialogFragment) : (List<Listing>) -> Unit {
    override fun invoke(listings: List<Listing>) {
        val viewModel = fragment.viewModel
        // The received listings go to the fragment's view model unchanged.
        viewModel.updateListings(listings)
        // The chat takes a pick once: a view made later (back from another screen) is not handed it again.
        fragment.findNavController().currentBackStackEntry?.savedStateHandle?.remove<List<Listing>>("pickedListings")
    }
}
