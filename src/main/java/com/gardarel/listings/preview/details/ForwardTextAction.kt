/*
 * Copies each string it receives into the view model's availabilityText, overwriting the previous
 * value.
 */
package com.gardarel.listings.preview.details

internal class ForwardTextAction(
  private val viewModel: ListingPreviewViewModel
) : (String) -> Unit {
  override fun invoke(x: String) {
    viewModel.availabilityText.value = x
  }
}
