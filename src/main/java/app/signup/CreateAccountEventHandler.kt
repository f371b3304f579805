package app.signup

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gardarel.authentication.createaccount.CreateAccountFragment
import com.gardarel.js.R

class CreateAccountEventHandler(
    private val fragment: CreateAccountFragment
) : Function1<SignUpViewModel.SignUpEvent, Unit> {

    /**
     * requireContext throws if the fragment is detached, so events must arrive while it is
     * attached.
     */
    override fun invoke(event: SignUpViewModel.SignUpEvent) {
        // Account-exists offers sign in, dismiss and report. A plain error offers only dismiss and
        // report. Both report buttons forward the message that was shown. The selfie result comes
        // back through inquiryResultLauncher, not here.
        when (event) {
            is SignUpViewModel.SignUpEvent.LaunchSelfieVerification ->
                fragment.personaHelper.launchInquiry(
                    inquiryLauncher = fragment.inquiryResultLauncher,
                    firstName = event.firstName,
                    lastName = event.lastName,
                    currentPhoneNumber = event.phone
                )
            is SignUpViewModel.SignUpEvent.AccountAlreadyExists ->
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle(R.string.account_exists)
                    .setMessage(event.message)
                    .setPositiveButton(R.string.sign_in, SignInClickListener(fragment))
                    .setNegativeButton(R.string.dismiss, DialogDismissListener())
                    .setNeutralButton(R.string.report, ReportClickListener(fragment, event.message))
                    .show()
            is SignUpViewModel.SignUpEvent.ErrorMessage ->
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setMessage(event.message)
                    .setPositiveButton(R.string.dismiss, DismissClickListener(0))
                    .setNeutralButton(R.string.report, ReportErrorClickListener(fragment, event.message))
                    .show()
        }
    }
}
