/*
 * Describes the action from provider selection to signup confirmation, carrying a required SSO
 * account info under "ssoInfo" in a bundle built fresh on every read of arguments.
 */
package auth.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardarel.js.R
import com.gardarel.repositories.network.auth.SSONewAccountInfo
import java.io.Serializable

data class ActionAuthProviderSelectionToSignupConfirmationFragment(
    val ssoInfo: SSONewAccountInfo
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a type implementing both interfaces is stored as a
            // parcel.
            if (Parcelable::class.java.isAssignableFrom(SSONewAccountInfo::class.java)) {
                result.putParcelable("ssoInfo", this.ssoInfo as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SSONewAccountInfo::class.java)) {
                result.putSerializable("ssoInfo", this.ssoInfo as Serializable?)
            } else {
                // Unlike the create-account action, an unsupported type throws here rather than
                // giving an empty bundle.
                throw UnsupportedOperationException(
                    SSONewAccountInfo::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override val actionId: Int
        get() = R.id.action_authProviderSelection_to_signupConfirmationFragment
}
