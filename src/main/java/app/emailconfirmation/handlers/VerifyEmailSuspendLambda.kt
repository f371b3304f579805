/*
 * Refreshes the session's preferences first, then sends a result pairing no message with the
 * email.
 */
package app.emailconfirmation.handlers

import com.gardarel.android.ui.emailconfirmation.EmailConfirmationViewModel

/**
 * Suspend function to verify email.
 */
internal suspend fun verifyEmailSuspendLambda(vm: EmailConfirmationViewModel, email: String) {
    vm.session.refreshPreferences()
    vm.verificationResult.send(null to email)
}
