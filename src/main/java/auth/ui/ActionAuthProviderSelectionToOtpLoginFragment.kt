/*
 * Describes the action from provider selection to the OTP login screen; the required phone number
 * is put in a new bundle under "phoneNumber" each time arguments is read.
 */
package auth.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gardarel.js.R

data class ActionAuthProviderSelectionToOtpLoginFragment(
    val phoneNumber: String
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("phoneNumber", this.phoneNumber)
            return result
        }

    override val actionId: Int
        get() = R.id.action_authProviderSelection_to_otpLoginFragment
}
