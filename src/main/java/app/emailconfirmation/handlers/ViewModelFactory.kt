/*
 * Factory that ignores the requested class and always builds an EmailConfirmationPresenter from
 * the activity's intent extra and repositories.
 */
package app.emailconfirmation.handlers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.android.ui.emailconfirmation.EmailConfirmationActivity
import com.gardarel.android.ui.emailconfirmation.EmailConfirmationPresenter

/**
 * ViewModel factory implementation.
 */
internal class ViewModelFactory(private val activity: EmailConfirmationActivity) : ViewModelProvider.Factory {
    
    /**
     * The cast to T is unchecked, so a mismatched requested class only fails where the caller uses
     * the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        // A missing confirmationToken extra falls back to an empty string rather than null.
        return EmailConfirmationPresenter(
            activity.intent.getStringExtra("confirmationToken") ?: "",
            activity.authRepo,
            activity.userRepo,
            activity.sessionManager
        ) as T
    }
}
