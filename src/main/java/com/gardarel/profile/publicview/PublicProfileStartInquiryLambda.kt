/*
 * Builds a callback that launches the identity inquiry through the fragment's launcher, passing
 * empty names when user data is absent and the phone number as it is.
 */
package com.gardarel.profile.publicview


fun PublicProfileStartInquiryLambda(
    fragment: PublicProfileFragment,
    event: PublicProfileViewModel.UiEvent.PromptToVerifyAccount
): () -> Unit = {
    // Extract user info
    val firstName = event.user?.firstName ?: ""
    val lastName = event.user?.lastName ?: ""
    fragment.personaHelper.launchInquiry(
        fragment.inquiryResultLauncher,
        firstName,
        lastName,
        event.user?.phoneNumber
    )
}
