/*
 * Mirrors ActionToAuthProviderSelection but uses the popup action id, so the same screen-mode
 * argument reaches the destination through a different navigation action. The mode defaults to
 * SIGNUP_MODE and goes into a new Bundle under "initialScreenMode" each time arguments is read.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardarel.authentication.authprovider.AuthProviderScreenMode
import com.gardarel.js.R
import java.io.Serializable

public class ActionToAuthProviderSelectionPopup(
  public val initialScreenMode: AuthProviderScreenMode = AuthProviderScreenMode.SIGNUP_MODE
) : NavDirections {
  /**
   * This id is what tells this action apart from ActionToAuthProviderSelection, whose equals
   * rejects instances of this class even when the mode is the same.
   */
  public override val actionId: Int =
      R.id.action_initialRoleSelectionFragment_to_authProviderSelection_popup

  public override val arguments: Bundle
    get() {
      var result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(AuthProviderScreenMode::class.java)) {
        result.putParcelable("initialScreenMode", initialScreenMode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AuthProviderScreenMode::class.java)) {
        result.putSerializable("initialScreenMode", initialScreenMode)
      }
      // If neither interface matches, the Bundle is empty and the destination gets no mode value.
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToAuthProviderSelectionPopup) return false
    return initialScreenMode == other.initialScreenMode
  }

  public override fun hashCode(): Int {
    return initialScreenMode.hashCode()
  }

  public override fun toString(): String = StringBuilder()
    .append("ActionInitialRoleSelectionFragmentToAuthProviderSelectionPopup(")
    .append("initialScreenMode=")
    .append(initialScreenMode)
    .append(")")
    .toString()
}
