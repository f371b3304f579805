/*
 * Describes the navigation action from the host onboarding fragment to auth provider selection,
 * carrying one screen mode that defaults to signup. The arguments bundle is rebuilt on every read
 * from initialScreenMode. Equality and hash depend only on that mode, so two instances with the
 * same mode compare equal.
 */
package app.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardarel.authentication.authprovider.AuthProviderScreenMode
import com.gardarel.js.R
import java.io.Serializable

class ActionToAuthProviderSelection(
    val initialScreenMode: AuthProviderScreenMode = AuthProviderScreenMode.SIGNUP_MODE
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_hostOnboardingFragment_to_authProviderSelection

    override val arguments: Bundle
        get() = Bundle().apply {
            val __initialScreenMode = initialScreenMode
            when {
                // Parcelable is checked before Serializable; if the mode type is neither, the
                // bundle is returned with no "initialScreenMode" entry.
                Parcelable::class.java.isAssignableFrom(AuthProviderScreenMode::class.java) -> putParcelable("initialScreenMode", __initialScreenMode as Parcelable)
                Serializable::class.java.isAssignableFrom(AuthProviderScreenMode::class.java) -> putSerializable("initialScreenMode", __initialScreenMode as Serializable)
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToAuthProviderSelection) return false

        if (initialScreenMode != other.initialScreenMode) return false

        return true
    }

    override fun hashCode(): Int {
        return initialScreenMode.hashCode()
    }

    override fun toString(): String {
        return "ActionHostOnboardingFragmentToAuthProviderSelection(initialScreenMode=$initialScreenMode)"
    }
}
