package app.chat.callbacks

import android.content.DialogInterface
import com.gardarel.chat.dialog.ChatDialogFragment

class PrivaDorClickListener(
    val fragment: ChatDialogFragment
) : DialogInterface.OnClickListener {

    /**
     * The clicked index is not used.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        val viewModel = fragment.viewModel
        val cachedListings = viewModel.otherUserListings.value
        if (cachedListings != null && cachedListings.size == 1) {
            // A single listing is picked directly
            val firstListingId = cachedListings.first().id
            viewModel.actionEvent.setValue(firstListingId)
        } else {
            // A missing, empty or multi-item list all fall back to the other user's profile.
            fragment.appCoordinator.openUserProfile(fragment.requireContext(), viewModel.correspondentUserId)
        }
    }
}
