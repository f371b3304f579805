/*
 * Builds the cancellation-policy help link and posts it to the view model as a custom-tab action.
 */
package com.gardarel.listings.preview.details

import app.links.UrlBuilder

internal class OpenCancellationPolicyAction(
  private val viewModel: ListingPreviewViewModel
) : () -> Unit {
  override fun invoke() {
    // The text from UrlBuilder.toQueryString for priceFormatter.queryParams is appended straight
    // onto the fixed page address, with no separator added here.
    val url = "https://help.rentals.example/cancellation-and-refund-policy" +
      UrlBuilder.toQueryString(viewModel.priceFormatter.queryParams)
    viewModel.actions.value = ListingPreviewViewModel.ListingPreviewAction.OpenCustomChromeTab(url)
  }
}
