/*
 * Packs an optional SSO account info value into a Bundle under the key "ssoAccountInfo" and reads
 * it back. Writing picks putParcelable or putSerializable by checking at run time which interface
 * the type implements, and writes nothing if it implements neither. Reading sets the class loader
 * first, returns null when the key is absent and throws if the type implements neither interface.
 */
package com.gardarel.authentication.create_account

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardarel.repositories.network.auth.SSONewAccountInfo
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class CreateAccountFragmentArgs(
  val ssoAccountInfo: SSONewAccountInfo? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(SSONewAccountInfo::class.java)) {
      result.putParcelable("ssoAccountInfo", this.ssoAccountInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SSONewAccountInfo::class.java)) {
      result.putSerializable("ssoAccountInfo", this.ssoAccountInfo as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateAccountFragmentArgs {
      // Lets a stored Parcelable value be rebuilt with this app's own classes.
      bundle.setClassLoader(CreateAccountFragmentArgs::class.java.classLoader)
      val __ssoAccountInfo : SSONewAccountInfo? 
      if (bundle.containsKey("ssoAccountInfo")) {
        if (Parcelable::class.java.isAssignableFrom(SSONewAccountInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(SSONewAccountInfo::class.java)) {
          __ssoAccountInfo = bundle.get("ssoAccountInfo") as SSONewAccountInfo?
        } else {
          throw UnsupportedOperationException(SSONewAccountInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __ssoAccountInfo = null
      }
      return CreateAccountFragmentArgs(__ssoAccountInfo)
    }
  }
}
