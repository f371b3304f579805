/*
 * Navigation argument holder for the reset-password screen, built from a Bundle that must hold a
 * non-null resetCode string.
 */
package app.passwordreset.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ResetPasswordFragmentArgs(
    val resetCode: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordFragmentArgs {
            var resetCode: String?
            bundle.setClassLoader(ResetPasswordFragmentArgs::class.java.classLoader)
            // A missing key and an explicit null both throw IllegalArgumentException, so any
            // returned instance carries a real code.
            if (bundle.containsKey("resetCode")) {
                resetCode = bundle.getString("resetCode")
                if (resetCode == null) {
                    throw IllegalArgumentException("Argument \"resetCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resetCode\" is missing and does not have an android:defaultValue")
            }
            return ResetPasswordFragmentArgs(resetCode)
        }
    }
}
