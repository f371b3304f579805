/*
 * Starts an inquiry through the fragment's personaHelper and result launcher, using the user
 * carried by a PromptToVerifyAccount action.
 */
package com.gardarel.listings.preview.details

internal class StartInquiryAction(
  private val fragment: ListingDetailFragment,
  private val holder: ListingPreviewViewModel.ListingPreviewAction.PromptToVerifyAccount
) : () -> Unit {
  override fun invoke() {
    fragment.personaHelper.launchInquiry(
      fragment.inquiryResultLauncher,
      holder.user?.firstName.orEmpty(),
      holder.user?.lastName.orEmpty(),
      holder.user?.phoneNumber
    )
  }
}
