/*
 * Posts the URL it is given as an OpenCustomChromeTab action, passing the string unchanged.
 */
package com.gardarel.listings.preview.details

internal class OpenUrlAction(
  private val viewModel: ListingPreviewViewModel
) : (String) -> Unit {
  override fun invoke(url: String) {
    viewModel.actions.value =
      ListingPreviewViewModel.ListingPreviewAction.OpenCustomChromeTab(url)
  }
}
