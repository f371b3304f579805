/*
 * Builds the navigation actions that leave the email login screen: one goes to reset-password
 * entry with an email string, the other goes to the follow-up screen with a User. The companion
 * factories return each action typed only as NavDirections, so callers never see the private data
 * classes. Callers read actionId and arguments from the result. The arguments getter builds a new
 * Bundle on every read, so changes to one Bundle do not carry over.
 */
package com.gardarel.authentication.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardarel.authentication.R
import com.gardarel.models.User
import java.io.Serializable

class EmailLoginFragmentDirections private constructor() {
    private data class ActionEmailLoginFragmentToResetPasswordEntry(
        val prefillEmail: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_emailLoginFragment_to_resetPasswordEntry

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("prefillEmail", this.prefillEmail)
                return result
            }
    }

    private data class ActionEmailLoginFragmentToAuthFollowUpFragment(
        val user: User
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_emailLoginFragment_to_authFollowUpFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Bundle entry type is picked from User's class at runtime, and Parcelable is
                // checked before Serializable. If User is neither, reading arguments throws, so
                // navigation never goes ahead without the user.
                if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                    result.putParcelable("user", this.user as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
                    result.putSerializable("user", this.user as Serializable)
                } else {
                    throw UnsupportedOperationException(User::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionEmailLoginFragmentToResetPasswordEntry(prefillEmail: String): NavDirections =
                ActionEmailLoginFragmentToResetPasswordEntry(prefillEmail)

        fun actionEmailLoginFragmentToAuthFollowUpFragment(user: User): NavDirections =
                ActionEmailLoginFragmentToAuthFollowUpFragment(user)
    }
}
