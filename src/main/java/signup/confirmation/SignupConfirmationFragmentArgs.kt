/*
 * Rebuilds the signup confirmation screen's required ssoInfo argument from a bundle, rejecting a
 * missing key, a null value, or a type that a bundle can't store.
 */
package signup.confirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardarel.repositories.network.auth.SSONewAccountInfo
import java.io.Serializable

data class SignupConfirmationFragmentArgs(
    val ssoInfo: SSONewAccountInfo
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignupConfirmationFragmentArgs {
            // The class loader lets the bundle unparcel SSONewAccountInfo when it is read.
            bundle.setClassLoader(SignupConfirmationFragmentArgs::class.java.classLoader)
            val __ssoInfo : SSONewAccountInfo?
            if (bundle.containsKey("ssoInfo")) {
                if (Parcelable::class.java.isAssignableFrom(SSONewAccountInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(SSONewAccountInfo::class.java)) {
                    // bundle.get with a cast covers both parcelable and serializable values, and a
                    // value of another type under the key throws ClassCastException.
                    __ssoInfo = bundle.get("ssoInfo") as SSONewAccountInfo?
                } else {
                    throw UnsupportedOperationException(SSONewAccountInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__ssoInfo == null) {
                    throw IllegalArgumentException("Argument \"ssoInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                // With no default value, any bundle without the key fails here.
                throw IllegalArgumentException("Required argument \"ssoInfo\" is missing and does not have an android:defaultValue")
            }
            return SignupConfirmationFragmentArgs(__ssoInfo)
        }
    }
}
