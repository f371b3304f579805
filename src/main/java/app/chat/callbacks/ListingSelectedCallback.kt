package app.chat.callbacks

import com.gardarel.chat.dialog.ChatDialogFragment
import com.gardarel.models.Listing

class ListingSelectedCallback(private val fragment: ChatDialogFragment) : (Listing) -> Unit {
    override fun invoke(listing: Listing) {
        val host = fragment
        // requireActivity throws if the fragment is detached when a listing is selected.
        host.appCoordinator.openSortedListings(host.requireActivity(), listing.id, null, null, null, null)
    }
}
