/*
 * Builds the navigation requests for each route out of the initial role selection screen, each
 * pairing an action id with a Bundle of that route's arguments. Callers use only the companion
 * factory functions, which wrap their arguments in private data classes implementing
 * NavDirections. The arguments Bundle is built anew on every read of the property, so instances
 * stay immutable and can be compared by value. Enum-like and model arguments go in as Parcelable
 * when their class implements it, falling back to Serializable.
 */
package com.gardarel.authentication.user_type

import android.os.Bundle
import android.os.Parcelable
import androidx.`annotation`.CallSuper
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.authentication.R
import com.gardarel.authentication.authprovider.AuthProviderScreenMode
import com.gardarel.models.User
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class InitialRoleSelectionFragmentDirections private constructor() {
  /**
   * A null prefillEmailAddress is allowed and stored under its key as null; omitting it gives the
   * empty-string default.
   */
  private data class ActionInitialRoleSelectionFragmentToEmailLoginFragment(
    public val prefillEmailAddress: String? = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_initialRoleSelectionFragment_to_emailLoginFragment
    public override val arguments: Bundle
      @CallSuper
      get() {
        val result = Bundle()
        result.putString("prefillEmailAddress", this.prefillEmailAddress)
        return result
      }
  }

  private data class ActionInitialRoleSelectionFragmentToAuthProviderSelectionPopup(
    public val initialScreenMode: AuthProviderScreenMode = AuthProviderScreenMode.SIGNUP_MODE
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_initialRoleSelectionFragment_to_authProviderSelection_popup
    public override val arguments: Bundle
      @CallSuper
      get() {
        val result = Bundle()
        // The type check runs at runtime on every read: Parcelable wins over Serializable. If
        // AuthProviderScreenMode implemented neither, the Bundle would come back empty, with no
        // error.
        if (Parcelable::class.java.isAssignableFrom(AuthProviderScreenMode::class.java)) {
          result.putParcelable("initialScreenMode", this.initialScreenMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthProviderScreenMode::class.java)) {
          result.putSerializable("initialScreenMode", this.initialScreenMode as Serializable)
        }
        return result
      }
  }

  /**
   * Same argument and encoding as the popup route; only the action id differs.
   */
  private data class ActionInitialRoleSelectionFragmentToAuthProviderSelection(
    public val initialScreenMode: AuthProviderScreenMode = AuthProviderScreenMode.SIGNUP_MODE
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_initialRoleSelectionFragment_to_authProviderSelection
    public override val arguments: Bundle
      @CallSuper
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AuthProviderScreenMode::class.java)) {
          result.putParcelable("initialScreenMode", this.initialScreenMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthProviderScreenMode::class.java)) {
          result.putSerializable("initialScreenMode", this.initialScreenMode as Serializable)
        }
        return result
      }
  }

  /**
   * User has no default, so every caller must supply one.
   */
  private data class ActionInitialRoleSelectionFragmentToAuthFollowUpFragment(
    public val user: User
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_initialRoleSelectionFragment_to_authFollowUpFragment
    public override val arguments: Bundle
      @CallSuper
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable)
        } else {
          // The failure comes when arguments is read, usually during navigation, not when the
          // directions object is built.
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * resetCode is non-null, so the destination always receives a string under "resetCode".
   */
  private data class ActionInitialRoleSelectionFragmentToResetPasswordFragment(
    public val resetCode: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_initialRoleSelectionFragment_to_resetPasswordFragment
    public override val arguments: Bundle
      @CallSuper
      get() {
        val result = Bundle()
        result.putString("resetCode", this.resetCode)
        return result
      }
  }

  /**
   * Each factory's default values match the defaults of its data class, so calling with no
   * arguments yields equal objects either way.
   */
  public companion object {
    public
        fun actionInitialRoleSelectionFragmentToEmailLoginFragment(prefillEmailAddress: String? =
        ""): NavDirections =
        ActionInitialRoleSelectionFragmentToEmailLoginFragment(prefillEmailAddress)

    public
        /**
         * This route takes no arguments, so only its action id is wrapped.
         */
        fun actionInitialRoleSelectionFragmentToHostOnboardingFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_initialRoleSelectionFragment_to_hostOnboardingFragment)

    public
        fun actionInitialRoleSelectionFragmentToAuthProviderSelectionPopup(initialScreenMode:
        AuthProviderScreenMode = AuthProviderScreenMode.SIGNUP_MODE): NavDirections =
        ActionInitialRoleSelectionFragmentToAuthProviderSelectionPopup(initialScreenMode)

    public
        fun actionInitialRoleSelectionFragmentToAuthProviderSelection(initialScreenMode:
        AuthProviderScreenMode = AuthProviderScreenMode.SIGNUP_MODE): NavDirections =
        ActionInitialRoleSelectionFragmentToAuthProviderSelection(initialScreenMode)

    /**
     * Putting user into the Bundle is deferred until arguments is read, where it may throw.
     */
    public fun actionInitialRoleSelectionFragmentToAuthFollowUpFragment(user: User): NavDirections =
        ActionInitialRoleSelectionFragmentToAuthFollowUpFragment(user)

    /**
     * resetCode is passed through unchanged, with no checks on its content.
     */
    public fun actionInitialRoleSelectionFragmentToResetPasswordFragment(resetCode: String):
        NavDirections = ActionInitialRoleSelectionFragmentToResetPasswordFragment(resetCode)
  }
}
