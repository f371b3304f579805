/*
 * Navigation direction from the signup confirmation screen to account creation, carrying the
 * optional SSO account info in a bundle under the key ssoAccountInfo.
 */
package signup.confirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardarel.js.R
import com.gardarel.repositories.network.auth.SSONewAccountInfo
import java.io.Serializable

data class ActionSignupConfirmationFragmentToCreateAccountFragment(
    val ssoAccountInfo: SSONewAccountInfo? = null
) : NavDirections {
    override val actionId: Int = R.id.action_signupConfirmationFragment_to_createAccountFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // The class check picks how the value is stored; if SSONewAccountInfo is neither
            // Parcelable nor Serializable the bundle stays empty, while a null value is still
            // stored under the key.
            if (Parcelable::class.java.isAssignableFrom(SSONewAccountInfo::class.java)) {
                putParcelable("ssoAccountInfo", ssoAccountInfo as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SSONewAccountInfo::class.java)) {
                putSerializable("ssoAccountInfo", ssoAccountInfo as Serializable?)
            }
        }
}
