/*
 * Loads the listings for the view model's listingId and publishes them to listingsLiveData.
 */
package app.chat.callbacks

import com.gardarel.chat.dialog.ChatDialogViewModel

class ListingsLoader(val viewModel: ChatDialogViewModel) {

    suspend fun load() {
        val result = viewModel.listingRepository.getListingsForUser(viewModel.listingId, false)
        // Null data is published as an empty list.
        val listings = result.data ?: emptyList()
        viewModel.listingsLiveData.value = listings
    }
}
