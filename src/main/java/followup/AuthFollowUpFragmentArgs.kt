/*
 * Carries the navigation argument for the follow-up screen: the user whose account it completes,
 * read back from a Bundle and required to be present.
 */
package followup

import android.os.Bundle
import androidx.navigation.NavArgs
import com.gardarel.models.User

/** The signed-in user whose account the follow-up completes. */
data class AuthFollowUpFragmentArgs(val user: User) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthFollowUpFragmentArgs {
            // The class loader is set before getParcelable so that the User parcelable can be
            // rebuilt; a missing "user" throws IllegalArgumentException.
            bundle.classLoader = User::class.java.classLoader
            return AuthFollowUpFragmentArgs(
                bundle.getParcelable("user") ?: throw IllegalArgumentException("Required argument \"user\" is missing")
            )
        }
    }
}
