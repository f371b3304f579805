/*
 * Enables or disables the send button from the value; a null value throws NullPointerException.
 */
package app.authentication.flow

import com.gardarel.authentication.ForgotPasswordEmailEntryFragment

internal class SubmitEnabledHandler(private val fragment: ForgotPasswordEmailEntryFragment) : (Boolean?) -> Unit {
    override fun invoke(enabled: Boolean?) {
        fragment.binding.sendEmailButton.isEnabled = enabled!!
    }
}
