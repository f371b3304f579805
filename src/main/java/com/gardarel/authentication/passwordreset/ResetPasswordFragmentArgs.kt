/*
 * Carries the single reset code for the reset password screen and converts it to and from a Bundle
 * under the key "resetCode". Both directions must use the same key string for a round-trip to
 * work.
 */
package com.gardarel.authentication.passwordreset

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResetPasswordFragmentArgs(
    val resetCode: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("resetCode", this.resetCode)
        return __outBundle
    }

    companion object {
        @JvmStatic
        public fun fromBundle(__bundle: Bundle): ResetPasswordFragmentArgs {
            // Sets the loader the Bundle uses when it unparcels values, before any key is read.
            __bundle.setClassLoader(ResetPasswordFragmentArgs::class.java.getClassLoader())
            val __resetCode : String?
            if (__bundle.containsKey("resetCode")) {
                __resetCode = __bundle.getString("resetCode")
                if (__resetCode == null) {
                    throw IllegalArgumentException("Argument \"resetCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resetCode\" is missing and does not have an android:defaultValue")
            }
            return ResetPasswordFragmentArgs(__resetCode)
        }
    }
}
