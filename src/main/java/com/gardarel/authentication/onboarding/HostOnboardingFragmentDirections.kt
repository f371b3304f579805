/*
 * Builds the navigation directions for leaving the host onboarding screen. The companion factory
 * returns one of two directions: one that carries arguments to auth provider selection, or one
 * without arguments to the estimation calculator. The private class can only be reached through
 * that factory. It packs its screen mode into a fresh bundle each time the navigation controller
 * reads its arguments.
 */
package com.gardarel.authentication.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.authentication.R
import com.gardarel.authentication.authprovider.AuthProviderScreenMode
import java.io.Serializable

class HostOnboardingFragmentDirections private constructor() {
  private data class ActionHostOnboardingFragmentToAuthProviderSelection(
    public val initialScreenMode: AuthProviderScreenMode = AuthProviderScreenMode.SIGNUP_MODE) :
      NavDirections {
    public override val actionId: Int =
        R.id.action_hostOnboardingFragment_to_authProviderSelection

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The mode is stored under the key "initialScreenMode". If the mode type is neither
        // Parcelable nor Serializable, the bundle is returned empty.
        if (Parcelable::class.java.isAssignableFrom(AuthProviderScreenMode::class.java)) {
          result.putParcelable("initialScreenMode", this.initialScreenMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthProviderScreenMode::class.java)) {
          result.putSerializable("initialScreenMode", this.initialScreenMode as Serializable)
        }
        return result
      }
  }

  public companion object {
    public fun actionHostOnboardingFragmentToAuthProviderSelection(initialScreenMode:
        AuthProviderScreenMode = AuthProviderScreenMode.SIGNUP_MODE): NavDirections =
        ActionHostOnboardingFragmentToAuthProviderSelection(initialScreenMode)

    public
        fun actionHostOnboardingFragmentToEstimationCalculatorFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_hostOnboardingFragment_to_estimationCalculatorFragment)
  }
}
