/*
 * Observes view-model actions for the reviews fragment and handles only
 * OpenOtherListingDetailScreen. It opens the listing through appCoordinator.openSortedListings
 * with the action's listingId and null for the other arguments, and ignores every other action.
 */
package com.gardarel.listings.preview.details



internal class RenterReviewsEventHandler(private val fragment: RenterReviewsFragment) :
    (ListingPreviewViewModel.ListingPreviewAction) -> Unit {
    override fun invoke(action: ListingPreviewViewModel.ListingPreviewAction) {
        when (action) {
            is ListingPreviewViewModel.ListingPreviewAction.OpenOtherListingDetailScreen ->
                fragment.appCoordinator.openSortedListings(fragment.requireContext(), action.listingId, null, null, null, null)

            else -> {}
        }
    }
}
