/*
 * Receives one-shot sign-up events from the view model and turns each into a UI action. That
 * action is either launching the identity inquiry through the fragment's helper and result
 * launcher, or showing a Material dialog. The dialogs wire their buttons to the sibling listener
 * classes, so the sign-in, dismiss and report flows all start here.
 */
package app.signup

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gardarel.authentication.createaccount.CreateAccountFragment
import com.gardarel.js.R
import signup.CreateAccountViewModel
import app.banner.DismissClickListener

class CreateAccountEventHandler(
    private val fragment: CreateAccountFragment
) : Function1<CreateAccountViewModel.SignUpEvent, Unit> {

    override fun invoke(event: CreateAccountViewModel.SignUpEvent) {
        // The selfie case passes the event's first name, last name and phone to the inquiry. Both
        // prompt cases give the event's message to their report listener so that text can be
        // forwarded when the user taps report.
        when (event) {
            is CreateAccountViewModel.SignUpEvent.LaunchPersonaSelfieVerification ->
                fragment.personaHelper.launchInquiry(
                    inquiryResultLauncher = fragment.inquiryLauncher,
                    firstName = event.firstName,
                    lastName = event.lastName,
                    phoneNumber = event.phone
                )
            is CreateAccountViewModel.SignUpEvent.PromptAccountAlreadyExist ->
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle(R.string.account_exists)
                    .setMessage(event.message)
                    .setPositiveButton(R.string.sign_in, SignInClickListener(fragment))
                    .setNegativeButton(R.string.dismiss, DismissClickListener())
                    .setNeutralButton(R.string.report, ReportClickListener(fragment, event.message))
                    .show()
            is CreateAccountViewModel.SignUpEvent.PromptErrorMessage ->
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setMessage(event.message)
                    .setPositiveButton(R.string.dismiss, DismissClickListener())
                    .setNeutralButton(R.string.report, ReportErrorClickListener(fragment, event.message))
                    .show()
        }
    }
}
