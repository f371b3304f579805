/*
 * Builds the navigation action from the signup confirmation screen to account creation, optionally
 * carrying SSONewAccountInfo. Callers reach it only through the companion factory, which returns a
 * NavDirections whose arguments bundle is rebuilt on each read.
 */
package com.gardarel.authentication.signupconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardarel.authentication.R
import com.gardarel.repositories.network.auth.SSONewAccountInfo
import java.io.Serializable

class SignupConfirmationFragmentDirections private constructor() {
  private data class ActionSignupConfirmationFragmentToCreateAccountFragment(
    val ssoAccountInfo: SSONewAccountInfo? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_signupConfirmationFragment_to_createAccountFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SSONewAccountInfo::class.java)) {
          result.putParcelable("ssoAccountInfo", this.ssoAccountInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SSONewAccountInfo::class.java)) {
          result.putSerializable("ssoAccountInfo", this.ssoAccountInfo as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * Leaving the default null still writes the key, holding a null value.
     */
    fun actionSignupConfirmationFragmentToCreateAccountFragment(ssoAccountInfo: SSONewAccountInfo?
        = null): NavDirections =
        ActionSignupConfirmationFragmentToCreateAccountFragment(ssoAccountInfo)
  }
}
