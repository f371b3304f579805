/*
 * Requests a preapproval for an inquiry's renter and listing, then records the result and rebuilds
 * the banner.
 */
package com.gardarel.listings.preview.details

import app.models.InquiryInfo
import app.review.Success

internal suspend fun ListingPreviewViewModel.refreshListing(
  listing: InquiryInfo
) {
  val result = listingRepository.createPreapproval(
    listing.inquirerRenter.id,
    listing.listingId
  )
  // Finish is posted only on Success, and before either state field changes.
  if (result is Success<*>) {
    actions.value = ListingPreviewViewModel.ListingPreviewAction.Finish
  }

  // The result is stored whether it succeeded or not.
  preapprovalState.value = result

  // This is a separate field from preapprovalState; if it is null, the safe call skips copyWith
  // and buildPreApproveBanner is never run.
  preApprovalState.value = preApprovalState.value?.copyWith(
    banner = buildPreApproveBanner()
  )
}
