/*
 * Copies the listing repository's load result into the view model's place flow.
 */
package app.home.ui

class StateLoader(
    private val viewModel: ListingSearchViewModel
) {
    suspend fun load() {
        viewModel.placeFlow.value = viewModel.listingRepository.load()
    }
}
