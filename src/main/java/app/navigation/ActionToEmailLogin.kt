/*
 * Describes the navigation action to the email login destination, passing an optional email
 * address to prefill. The address goes into the Bundle as a plain string, so no Parcelable or
 * Serializable check is needed.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gardarel.js.R

public class ActionToEmailLogin(
  public val prefillEmailAddress: String? = ""
) : NavDirections {
  public override val actionId: Int = R.id.action_initialRoleSelectionFragment_to_emailLoginFragment

  public override val arguments: Bundle
    get() {
      var result = Bundle()
      // A null address is stored as a null string under this key, while the default value is an
      // empty string, not null.
      result.putString("prefillEmailAddress", this.prefillEmailAddress)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToEmailLogin) return false
    return prefillEmailAddress == other.prefillEmailAddress
  }

  /**
   * Null hashes to 0, so equals and hashCode stay consistent for both null and equal addresses.
   */
  public override fun hashCode(): Int = prefillEmailAddress?.hashCode() ?: 0

  public override fun toString(): String = StringBuilder()
    .append("ActionInitialRoleSelectionFragmentToEmailLoginFragment(")
    .append("prefillEmailAddress=")
    .append(prefillEmailAddress)
    .append(")")
    .toString()
}
