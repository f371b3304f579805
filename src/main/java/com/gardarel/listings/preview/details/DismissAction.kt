/*
 * Invoking it resets the view model's action stream to Idle, replacing whatever action was posted
 * before.
 */
package com.gardarel.listings.preview.details

internal class DismissAction(
  private val listingPreviewViewModel: ListingPreviewViewModel
) : () -> Unit {
  override fun invoke() {
    listingPreviewViewModel.actions.value =
      ListingPreviewViewModel.ListingPreviewAction.Idle
  }
}
