/*
 * Runs the view model's listing access check again each time it is invoked.
 */
package com.gardarel.listings.preview.details

internal class ReloadListingAction(
  private val listingPreviewViewModel: ListingPreviewViewModel
) : () -> Unit {
  override fun invoke() {
    listingPreviewViewModel.checkListingAccess()
  }
}
