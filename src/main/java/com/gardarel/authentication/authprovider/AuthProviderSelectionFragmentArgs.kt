/*
 * Carries the screen mode for AuthProviderSelectionFragment across a Bundle under the key
 * "initialScreenMode". toBundle stores the mode as Parcelable or Serializable, depending on what
 * AuthProviderScreenMode implements. fromBundle reads it back and uses SIGNUP_MODE when the key is
 * absent, the same default the constructor uses.
 */
package com.gardarel.authentication.authprovider

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

/**
 * Navigation arguments for [AuthProviderSelectionFragment].
 */
data class AuthProviderSelectionFragmentArgs(
        val initialScreenMode: AuthProviderScreenMode = AuthProviderScreenMode.SIGNUP_MODE,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        // The checks test the type, not the value. A Kotlin enum is Serializable through
        // java.lang.Enum, so it takes the second branch unless it also implements Parcelable. If
        // the type is neither, nothing is written and fromBundle later yields the default.
        if (Parcelable::class.java.isAssignableFrom(AuthProviderScreenMode::class.java)) {
            putParcelable("initialScreenMode", initialScreenMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthProviderScreenMode::class.java)) {
            putSerializable("initialScreenMode", initialScreenMode as Serializable)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthProviderSelectionFragmentArgs {
            // Set before reading so a Parcelable or Serializable mode can be rebuilt with this
            // app's class loader.
            bundle.classLoader = AuthProviderSelectionFragmentArgs::class.java.classLoader
            return AuthProviderSelectionFragmentArgs(
                    if (bundle.containsKey("initialScreenMode")) {
                        if (Parcelable::class.java.isAssignableFrom(AuthProviderScreenMode::class.java) ||
                                Serializable::class.java.isAssignableFrom(AuthProviderScreenMode::class.java)
                        ) {
                            // Only an absent key falls back to the default. A key that is present
                            // but holds null throws instead.
                            bundle.get("initialScreenMode") as AuthProviderScreenMode?
                                    ?: throw IllegalArgumentException("Argument \"initialScreenMode\" is marked as non-null but was passed a null value.")
                        } else {
                            // Reached only when the key exists but the type is neither Parcelable
                            // nor Serializable.
                            throw UnsupportedOperationException(
                                    AuthProviderScreenMode::class.java.name +
                                            " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                    } else {
                        // Default mode for this destination is SIGNUP.
                        AuthProviderScreenMode.SIGNUP_MODE
                    }
            )
        }
    }
}
