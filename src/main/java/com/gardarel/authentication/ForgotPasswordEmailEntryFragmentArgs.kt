/*
 * Carries one required email string into ForgotPasswordEmailEntryFragment, converting it to and
 * from a Bundle under the key "prefillEmail". toBundle writes the value and fromBundle reads it
 * back.
 */
package com.gardarel.authentication

import android.os.Bundle

import androidx.navigation.NavArgs

/**
 * Navigation arguments for [ForgotPasswordEmailEntryFragment].
 */
data class ForgotPasswordEmailEntryFragmentArgs(
    val prefillEmail: String,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("prefillEmail", prefillEmail)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPasswordEmailEntryFragmentArgs {
            // The class loader is set before any read so values stored in the bundle resolve
            // against this app's classes.
            bundle.classLoader = ForgotPasswordEmailEntryFragmentArgs::class.java.classLoader
            // A missing key and a stored null both throw IllegalArgumentException; an empty string
            // passes.
            if (!bundle.containsKey("prefillEmail")) {
                throw IllegalArgumentException(
                    "Required argument \"prefillEmail\" is missing and does not have an android:defaultValue"
                )
            }
            return ForgotPasswordEmailEntryFragmentArgs(
                bundle.getString("prefillEmail")
                    ?: throw IllegalArgumentException("Argument \"prefillEmail\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
