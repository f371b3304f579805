package app.emailconfirmation.handlers

import com.gardarel.android.ui.emailconfirmation.EmailConfirmationActivity

/**
 * Opens the next screen for the confirmed email and closes the activity.
 */
internal class ConfirmationResultHandler(
    private val activity: EmailConfirmationActivity
) : (Pair<String?, String>) -> Unit {
    
    override fun invoke(result: Pair<String?, String>) {
        // The first element is the optional message and the second the new email. openHostProfile
        // takes them in the opposite order.
        val (message, newEmail) = result
        activity.appCoordinator.openHostProfile(activity, newEmail, message, false)
        // Finishing after the launch removes this screen from the stack.
        activity.finish()
    }
}
