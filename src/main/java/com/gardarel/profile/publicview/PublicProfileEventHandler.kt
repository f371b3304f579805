package com.gardarel.profile.publicview

import app.dialog.AlertDialogBuilder
import app.links.showVerifyAccountDialog
import app.links.showVerifyPhoneDialog
import app.profile.CancelDialogClickListener
import app.profile.SwitchToRenterClickListener
import com.gardarel.js.R
import kotlin.jvm.functions.Function1

/**
 * Maps each UI event to a dialog or navigation. requireActivity and requireContext throw if the
 * fragment is no longer attached.
 */
fun PublicProfileEventHandler(
    fragment: PublicProfileFragment
): Function1<PublicProfileViewModel.UiEvent, Unit> = { event ->
    when (event) {
        is PublicProfileViewModel.UiEvent.PromptToVerifyAccount -> fragment.requireActivity()
            .showVerifyAccountDialog(PublicProfileStartInquiryLambda(fragment, event))

        // An unverified account is sent to phone verification, not the identity inquiry.
        PublicProfileViewModel.UiEvent.AccountNotVerified -> fragment.requireActivity()
            .showVerifyPhoneDialog(fragment.appCoordinator)

        is PublicProfileViewModel.UiEvent.LaunchListingDetail -> fragment.appCoordinator.openListingDetail(
            fragment.requireContext(),
            event.listing.id
        )

        // Dismiss asks for confirmation before switching to renter mode to view the listing. Only
        // the positive button switches.
        PublicProfileViewModel.UiEvent.Dismiss -> {
            val builder = AlertDialogBuilder(fragment.requireContext())
            builder.setTitle(fragment.getString(R.string.switch_to_renter_question_mark))
            builder.setMessage(fragment.getString(R.string.switch_to_renter_to_view_listing))
            builder.setPositiveButton(
                fragment.getString(R.string.switch_btn_text),
                SwitchToRenterClickListener(fragment)
            )
            builder.setNegativeButton(
                fragment.getString(R.string.action_cancel),
                CancelDialogClickListener()
            )
            builder.show()
        }
    }
}
