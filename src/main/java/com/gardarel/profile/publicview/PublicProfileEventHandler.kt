/*
 * Builds the function that the fragment subscribes to the view model's navigation events, mapping
 * each UiEvent to a dialog or a screen change through the fragment's activity and navigator.
 */
package com.gardarel.profile.publicview

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.links.showVerifyAccountDialog
import app.links.promptForPhoneVerificationToSendMessages
import app.profile.CancelDialogClickListener
import com.gardarel.js.R

/**
 * The fragment must be attached, since requireActivity and requireContext throw otherwise. The
 * verify-account branch gives the dialog a callback that starts the identity inquiry.
 */
fun PublicProfileEventHandler(
    fragment: PublicProfileFragment
): (PublicProfileViewModel.UiEvent) -> Unit = { event ->
    when (event) {
        is PublicProfileViewModel.UiEvent.PromptToVerifyAccount -> fragment.requireActivity()
            .showVerifyAccountDialog(PublicProfileStartInquiryLambda(fragment, event))

        PublicProfileViewModel.UiEvent.AccountNotVerified -> fragment.requireActivity()
            .promptForPhoneVerificationToSendMessages(fragment.appCoordinator)

        is PublicProfileViewModel.UiEvent.LaunchListingDetailPage -> fragment.appCoordinator.openSortedListings(
            fragment.requireContext(),
            event.listing.id,
            null,
            null,
            null,
            null
        )

        // Opens a confirmation dialog. The positive button hands off to CancelDialogClickListener,
        // while Cancel has no listener and only closes the dialog.
        PublicProfileViewModel.UiEvent.Dismiss -> {
            val builder = MaterialAlertDialogBuilder(fragment.requireContext())
            builder.setTitle(fragment.getString(R.string.switch_to_renter_question_mark))
            builder.setMessage(fragment.getString(R.string.switch_to_renter_to_view_listing))
            builder.setPositiveButton(
                fragment.getString(R.string.switch_btn_text),
                CancelDialogClickListener(fragment)
            )
            builder.setNegativeButton(
                fragment.getString(R.string.action_cancel),
                null
            )
            builder.show()
        }
    }
}
