/*
 * Holds the resend screen's navigation argument and rebuilds it from a Bundle.
 */
package com.gardarel.authentication

import android.os.Bundle
import androidx.navigation.NavArgs

/** The email whose confirmation link the screen resends. */
data class ResendVerificationEmailFragmentArgs(val email: String) : NavArgs {
    companion object {
        /**
         * A bundle without an "email" string throws IllegalArgumentException.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ResendVerificationEmailFragmentArgs(
            bundle.getString("email") ?: throw IllegalArgumentException("Required argument \"email\" is missing")
        )
    }
}
