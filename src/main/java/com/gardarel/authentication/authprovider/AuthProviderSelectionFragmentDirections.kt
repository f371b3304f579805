/*
 * Builds the NavDirections for the four actions that leave AuthProviderSelectionFragment, each
 * pairing an action id from R with a Bundle of arguments. Callers use the companion factory
 * functions. These return private data classes, so only the NavDirections interface is exposed.
 * Each arguments getter builds a new Bundle on every read and chooses putParcelable or
 * putSerializable by what the argument's class implements.
 */
package com.gardarel.authentication.authprovider

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.gardarel.authentication.R
import com.gardarel.models.User
import com.gardarel.repositories.network.auth.SSONewAccountInfo

import java.io.Serializable

/**
 * Navigation directions for the actions leaving AuthProviderSelectionFragment.
 */
class AuthProviderSelectionFragmentDirections private constructor() {
    companion object {
        fun actionAuthProviderSelectionToCreateAccountFragment(
            ssoAccountInfo: SSONewAccountInfo? = null,
        ): NavDirections = ActionAuthProviderSelectionToCreateAccountFragment(ssoAccountInfo)

        /**
         * The default is an empty string, not null. An explicit null is still accepted and is
         * stored as a null string under the key.
         */
        fun actionAuthProviderSelectionToEmailLoginFragment(
            prefillEmailAddress: String? = "",
        ): NavDirections = ActionAuthProviderSelectionToEmailLoginFragment(prefillEmailAddress)

        /**
         * The user is required. A User type that can't go into a Bundle fails only when arguments
         * is read, not here.
         */
        fun actionAuthProviderSelectionToAuthFollowUpFragment(user: User): NavDirections =
            ActionAuthProviderSelectionToAuthFollowUpFragment(user)

        fun actionAuthProviderSelectionToSignupConfirmationFragment(
            ssoInfo: SSONewAccountInfo,
        ): NavDirections = ActionAuthProviderSelectionToSignupConfirmationFragment(ssoInfo)
    }

    /**
     * Being a data class makes two directions with equal arguments compare equal.
     */
    private data class ActionAuthProviderSelectionToCreateAccountFragment(
        val ssoAccountInfo: SSONewAccountInfo? = null,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_authProviderSelection_to_createAccountFragment

        /**
         * A getter, so every read builds a new Bundle from the current field.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The casts are nullable, so the default null is written as a null value under the
                // key. If the type is neither Parcelable nor Serializable, the key is silently
                // left out, unlike the required arguments below, which throw.
                if (Parcelable::class.java.isAssignableFrom(SSONewAccountInfo::class.java)) {
                    putParcelable("ssoAccountInfo", ssoAccountInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SSONewAccountInfo::class.java)) {
                    putSerializable("ssoAccountInfo", ssoAccountInfo as Serializable?)
                }
            }
    }

    private data class ActionAuthProviderSelectionToEmailLoginFragment(
        val prefillEmailAddress: String? = "",
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_authProviderSelection_to_emailLoginFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // The key here is "prefillEmailAddress", which differs from the "prefillEmail" key
                // used by the forgot-password arguments.
                putString("prefillEmailAddress", prefillEmailAddress)
            }
    }

    private data class ActionAuthProviderSelectionToAuthFollowUpFragment(
        val user: User,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_authProviderSelection_to_authFollowUpFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // The casts are non-null because the constructor forbids a null user.
                if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                    putParcelable("user", user as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
                    putSerializable("user", user as Serializable)
                } else {
                    // Thrown from inside the getter, so the failure surfaces when navigation reads
                    // arguments.
                    throw UnsupportedOperationException(
                        User::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }

    private data class ActionAuthProviderSelectionToSignupConfirmationFragment(
        val ssoInfo: SSONewAccountInfo,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_authProviderSelection_to_signupConfirmationFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // This mirrors the create-account action except that the info is required and
                // stored under "ssoInfo".
                if (Parcelable::class.java.isAssignableFrom(SSONewAccountInfo::class.java)) {
                    putParcelable("ssoInfo", ssoInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SSONewAccountInfo::class.java)) {
                    putSerializable("ssoInfo", ssoInfo as Serializable)
                } else {
                    // As with the user action, a type that can't be bundled throws rather than
                    // dropping the argument.
                    throw UnsupportedOperationException(
                        SSONewAccountInfo::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }
}
