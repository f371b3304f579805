/*
 * Describes the navigation action from provider selection to account creation; the optional SSO
 * account info is packed into a new bundle under "ssoAccountInfo" on each read of arguments.
 */
package auth.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardarel.js.R
import com.gardarel.repositories.network.auth.SSONewAccountInfo
import java.io.Serializable

data class ActionAuthProviderSelectionToCreateAccountFragment(
    val ssoAccountInfo: SSONewAccountInfo? = null
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable. If the type is neither, the bundle comes
            // back empty. A null info is stored as a null entry under the key.
            if (Parcelable::class.java.isAssignableFrom(SSONewAccountInfo::class.java)) {
                result.putParcelable("ssoAccountInfo", this.ssoAccountInfo as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SSONewAccountInfo::class.java)) {
                result.putSerializable("ssoAccountInfo", this.ssoAccountInfo as Serializable?)
            }
            return result
        }

    override val actionId: Int
        get() = R.id.action_authProviderSelection_to_createAccountFragment
}
