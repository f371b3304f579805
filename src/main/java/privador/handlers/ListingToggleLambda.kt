/*
 * Toggles a clicked listing in the view model's selected set: a selected listing is removed, and
 * any other listing is added.
 */
package privador.handlers

import com.gardarel.chat.privador.PrivaDorViewModel
import com.gardarel.models.Listing

class ListingToggleLambda(val viewModel: PrivaDorViewModel) : (Listing) -> Unit {
    override fun invoke(clickedListing: Listing) {
        val currentSelectedListings = viewModel.selectedListings.value
        val newSelectedListings = if (
            currentSelectedListings?.contains(clickedListing) == true
        ) {
            currentSelectedListings.minus(clickedListing)
        } else {
            currentSelectedListings?.plus(clickedListing)
        }
        // When the live value is null, nothing is written, and the selection stays null until
        // something else assigns a set.
        currentSelectedListings?.let { viewModel.selectedListings.value = newSelectedListings }
    }
}
