/*
 * Carries the one required SSONewAccountInfo argument for the signup confirmation screen into and
 * out of an Android Bundle under the key "ssoInfo". toBundle writes it with putParcelable or
 * putSerializable, picked by a runtime check of which interface the type implements. fromBundle
 * reads it back and rejects a missing or null value, so both methods must use the same key string.
 */
package com.gardarel.authentication.signupconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardarel.repositories.network.auth.SSONewAccountInfo
import java.io.Serializable

data class SignupConfirmationFragmentArgs(
  val ssoInfo: SSONewAccountInfo,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(SSONewAccountInfo::class.java)) {
      result.putParcelable("ssoInfo", this.ssoInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SSONewAccountInfo::class.java)) {
      result.putSerializable("ssoInfo", this.ssoInfo as Serializable)
    } else {
      throw UnsupportedOperationException(SSONewAccountInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignupConfirmationFragmentArgs {
      // The class loader is set before any read so the bundle can rebuild the custom argument
      // type.
      bundle.classLoader = SignupConfirmationFragmentArgs::class.java.classLoader
      val __ssoInfo : SSONewAccountInfo?
      if (bundle.containsKey("ssoInfo")) {
        if (Parcelable::class.java.isAssignableFrom(SSONewAccountInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(SSONewAccountInfo::class.java)) {
          __ssoInfo = bundle.get("ssoInfo") as SSONewAccountInfo?
        } else {
          throw UnsupportedOperationException(SSONewAccountInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, so the
        // returned args never hold a null ssoInfo.
        if (__ssoInfo == null) {
          throw IllegalArgumentException("Argument \"ssoInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ssoInfo\" is missing and does not have an android:defaultValue")
      }
      return SignupConfirmationFragmentArgs(__ssoInfo)
    }
  }
}
