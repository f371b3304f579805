/*
 * When invoked, posts ShowHomeScreen as the view model's current action; it takes no arguments.
 */
package com.gardarel.listings.preview.details

internal class OpenDetailAction(
  private val viewModel: ListingPreviewViewModel
) : () -> Unit {
  override fun invoke() {
    viewModel.actions.value = ListingPreviewViewModel.ListingPreviewAction.ShowHomeScreen
  }
}
