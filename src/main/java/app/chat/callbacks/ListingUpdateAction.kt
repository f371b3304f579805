package app.chat.callbacks

import com.gardarel.chat.dialog.DialogStateLoader
import com.gardarel.models.Listing

/** Publishes [listing] to the view model's selected listing. */
class ListingUpdateAction(private val dialog: DialogStateLoader, private val listing: Listing) : () -> Unit {
    override fun invoke() {
        // The listing captured at construction is published, not a fresh lookup.
        dialog.presenter.selectedListing.value = listing
    }
}
