/*
 * Retries loading by calling the view model's checkListingAccess each time it is invoked.
 */
package com.gardarel.listings.preview.details

internal class RetryLoadAction(private val viewModel: ListingPreviewViewModel) : () -> Unit {
  override fun invoke() = viewModel.checkListingAccess()
}
