/*
 * Turns a tapped photo into a full-screen image action, sending only its displayUrl to the view
 * model's action stream.
 */
package com.gardarel.listings.preview.details

import com.gardarel.models.Photo

internal class OpenPhotoAction(
  private val viewModel: ListingPreviewViewModel
) : (Photo) -> Unit {
  override fun invoke(photo: Photo) {
    viewModel.actions.value =
      ListingPreviewViewModel.ListingPreviewAction.ShowFullScreenImage(photo.displayUrl)
  }
}
