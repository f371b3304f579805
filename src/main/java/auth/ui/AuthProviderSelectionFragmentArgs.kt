/*
 * Holds the provider selection screen's arguments and rebuilds them from a bundle. A missing
 * initialScreenMode key falls back to SIGNUP_MODE, while a key that is present but mapped to null
 * is rejected.
 */
package auth.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardarel.authentication.authprovider.AuthProviderScreenMode
import java.io.Serializable

data class AuthProviderSelectionFragmentArgs(
    val initialScreenMode: AuthProviderScreenMode = AuthProviderScreenMode.SIGNUP_MODE
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthProviderSelectionFragmentArgs {
            // Default kept when the bundle lacks the key.
            var name = AuthProviderScreenMode.SIGNUP_MODE
            // The class loader is set before any value is read, so a stored value can be resolved
            // to this app's classes.
            bundle.classLoader = AuthProviderSelectionFragmentArgs::class.java.classLoader
            if (bundle.containsKey("initialScreenMode")) {
                val serializable = AuthProviderScreenMode::class.java
                name = if (Parcelable::class.java.isAssignableFrom(serializable) || Serializable::class.java.isAssignableFrom(serializable)) {
                    // Example: a bundle mapping initialScreenMode to null throws
                    // IllegalArgumentException, whereas an empty bundle yields SIGNUP_MODE.
                    bundle["initialScreenMode"] as AuthProviderScreenMode?
                        ?: throw IllegalArgumentException(
                            "Argument \"initialScreenMode\" is marked as non-null but was passed a null value."
                        )
                } else {
                    throw UnsupportedOperationException(
                        AuthProviderScreenMode::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            return AuthProviderSelectionFragmentArgs(name)
        }
    }
}
