package com.gardarel.listings.preview.details

import com.gardarel.listings.preview.details.ListingPreviewViewModel.ListingPreviewAction

internal class RenterReviewsEventHandler(private val fragment: RenterReviewsFragment) :
    (ListingPreviewAction) -> Unit {
    override fun invoke(action: ListingPreviewAction) {
        // Only OpenOtherListingDetailScreen is handled here. Every other action is dropped
        // silently on this screen.
        when (action) {
            is ListingPreviewAction.OpenOtherListingDetailScreen ->
                fragment.appCoordinator.openListingPreview(fragment.requireContext(), action.listingId)

            else -> {}
        }
    }
}
