/*
 * Navigation action from email login to the reset-password entry screen, carrying the email to
 * prefill under the "prefillEmail" argument key.
 */
package app.login.email

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gardarel.js.R

data class EmailLoginToResetPasswordAction(
    val prefillEmail: String
) : NavDirections {
    override val actionId = R.id.action_emailLoginFragment_to_resetPasswordEntry

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("prefillEmail", prefillEmail)
        }

    override fun toString(): String {
        return "ActionEmailLoginFragmentToResetPasswordEntry(prefillEmail=$prefillEmail)"
    }
}
