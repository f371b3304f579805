/*
 * Turns a tapped search result and its position in the list into an OpenListingPage navigation
 * command, posted to the view model's navigation events.
 */
package app.search

import app.search.SearchViewModel.NavigationCommand
import com.gardarel.repositories.network.search.result.SearchResultListing

internal class ListingSelectedLambda(private val viewModel: SearchViewModel) :
    (SearchResultListing, Int) -> Unit {
    override operator fun invoke(resultListing: SearchResultListing, listingIndex: Int) {
        // The listing's distanceMiles is passed on as distanceFromCenter.
        viewModel.navigationEvents.value = NavigationCommand.OpenListingPage(
            listingId = resultListing.id,
            listingResultIndex = listingIndex,
            distanceFromCenter = resultListing.distanceMiles
        )
    }
}
