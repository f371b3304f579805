/*
 * Handles a tap on a listing card by logging "listing card" through the view model's logger. It
 * then sends OpenOtherListingDetailScreen with the tapped item's id through the view model's
 * actions.
 */
package com.gardarel.listings.preview.details

import com.gardarel.listings.preview.details.ListingPreviewViewModel.ListingPreviewAction
import com.gardarel.repositories.network.search.result.SearchResultListing

internal class ListingCardClickHandler(private val viewModel: ListingPreviewViewModel) :
    (SearchResultListing, Int) -> Unit {
    override fun invoke(item: SearchResultListing, index: Int) {
        viewModel.logger.log("listing card")
        viewModel.actions.send(ListingPreviewAction.OpenOtherListingDetailScreen(item.id))
    }
}
