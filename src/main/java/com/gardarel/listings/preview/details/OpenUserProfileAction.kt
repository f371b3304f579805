/*
 * Keeps the user given at construction and, each time it is invoked, posts LaunchPublicProfile
 * with that user's id to the view model.
 */
package com.gardarel.listings.preview.details

import com.gardarel.models.User

internal class OpenUserProfileAction(
  private val listingPreviewViewModel: ListingPreviewViewModel,
  private val user: User
) : () -> Unit {
  override fun invoke() {
    listingPreviewViewModel.actions.value =
      ListingPreviewViewModel.ListingPreviewAction.LaunchPublicProfile(user.id)
  }
}
