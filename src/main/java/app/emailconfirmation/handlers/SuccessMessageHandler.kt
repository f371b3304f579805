/*
 * Opens the email confirmation screen with the received success message, then finishes the current
 * activity.
 */
package app.emailconfirmation.handlers

import com.gardarel.android.ui.emailconfirmation.EmailConfirmationActivity

/**
 * Handler for success message display.
 */
internal class SuccessMessageHandler(
    private val activity: EmailConfirmationActivity
) : (String) -> Unit {
    
    override fun invoke(successMessage: String) {
        activity.appCoordinator.openEmailConfirmation(activity, successMessage)
        activity.finish()
    }
}
