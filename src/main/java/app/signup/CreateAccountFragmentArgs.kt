/*
 * Rebuilds the create-account screen's navigation arguments from a Bundle, reading the optional
 * single sign-on account info stored under the key ssoAccountInfo.
 */
package app.signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardarel.repositories.network.auth.SSONewAccountInfo
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class CreateAccountFragmentArgs(
    val ssoAccountInfo: SSONewAccountInfo? = null
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateAccountFragmentArgs {
            // Setting the class loader lets the bundle restore the app's own SSONewAccountInfo
            // type when the value is read.
            bundle.classLoader = CreateAccountFragmentArgs::class.java.classLoader
            val hasSsoAccountInfo = bundle.containsKey("ssoAccountInfo")

            // If the key is absent, the value is null. If the key is present, the stored value is
            // cast directly, so a stored null also gives null.
            val ssoAccountInfo: SSONewAccountInfo? = if (hasSsoAccountInfo) {
                val target = SSONewAccountInfo::class.java
                // The type check runs before any read and throws UnsupportedOperationException
                // when the class is neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(target) ||
                    Serializable::class.java.isAssignableFrom(target)
                ) {
                    bundle.get("ssoAccountInfo") as SSONewAccountInfo?
                } else {
                    throw UnsupportedOperationException(
                        "${target.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                null
            }

            return CreateAccountFragmentArgs(
                ssoAccountInfo = ssoAccountInfo
            )
        }
    }
}
