/*
 * Retry action for the email confirmation screen that forwards to the view model's onRetryClicked.
 */
package app.emailconfirmation.handlers

import com.gardarel.android.ui.emailconfirmation.EmailConfirmationActivity

/**
 * Lambda to retry loading verification data.
 */
internal class RetryLambda(
    private val activity: EmailConfirmationActivity
) : () -> Unit {
    
    override fun invoke() {
        activity.viewModel.onRetryClicked()
    }
}
