/*
 * Navigation arguments for the forgot-password email entry screen, read from a Bundle with one
 * required, non-null prefillEmail string.
 */
package app.authentication.flow

import android.os.Bundle
import androidx.navigation.NavArgs

data class ForgotPasswordEmailEntryFragmentArgs(
    val prefillEmail: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPasswordEmailEntryFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(ForgotPasswordEmailEntryFragmentArgs::class.java.classLoader)
            return with(bundle) {
                // A missing key and a key holding null both throw IllegalArgumentException, each
                // with its own message; an empty string is accepted.
                if (containsKey("prefillEmail")) {
                    val prefillEmail = bundle.getString("prefillEmail")
                        ?: throw IllegalArgumentException("Argument \"prefillEmail\" is marked as non-null but was passed a null value.")
                    ForgotPasswordEmailEntryFragmentArgs(prefillEmail = prefillEmail)
                } else {
                    throw IllegalArgumentException("Required argument \"prefillEmail\" is missing and does not have an android:defaultValue")
                }
            }
        }
    }
}
