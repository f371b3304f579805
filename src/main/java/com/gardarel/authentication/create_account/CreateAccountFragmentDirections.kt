/*
 * Builds navigation actions from the create-account screen: one to a follow-up screen that carries
 * a required User, and one to the email login screen that carries an optional prefilled address.
 * Each action pairs a resource action id with a Bundle of its arguments. Callers only get them as
 * NavDirections, through the companion factories.
 */
package com.gardarel.authentication.create_account

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardarel.authentication.R
import com.gardarel.models.User
import java.io.Serializable

class CreateAccountFragmentDirections private constructor() {
  private data class ActionCreateAccountFragmentToAuthFollowUpFragment(
    val user: User
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_createAccountFragment_to_authFollowUpFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The user is stored as Parcelable or Serializable depending on which interface User
      // implements; if it implements neither, building the arguments throws.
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

  private data class ActionCreateAccountFragmentToEmailLoginFragment(
    val prefillEmailAddress: String? = ""
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_createAccountFragment_to_emailLoginFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // A null address is stored as null, and when no argument is given the default is an empty
      // string.
      result.putString("prefillEmailAddress", this.prefillEmailAddress)
      return result
    }
  }

  companion object {
    fun actionCreateAccountFragmentToAuthFollowUpFragment(user: User): NavDirections =
        ActionCreateAccountFragmentToAuthFollowUpFragment(user)

    fun actionCreateAccountFragmentToEmailLoginFragment(prefillEmailAddress: String? = ""):
        NavDirections = ActionCreateAccountFragmentToEmailLoginFragment(prefillEmailAddress)
  }
}
