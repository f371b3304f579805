/*
 * Describes the navigation action to the auth provider selection destination, passing a screen
 * mode that defaults to SIGNUP_MODE. The arguments getter builds a fresh Bundle on each read and
 * stores the mode under "initialScreenMode". Equals and hashCode compare only that mode, so two
 * actions with the same mode count as equal.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardarel.authentication.authprovider.AuthProviderScreenMode
import com.gardarel.js.R
import java.io.Serializable

/**
 * Action `initialRoleSelectionFragment` to `authProviderSelection`.
 */
public class ActionToAuthProviderSelection(
  public val initialScreenMode: AuthProviderScreenMode = AuthProviderScreenMode.SIGNUP_MODE
) : NavDirections {
  public override val actionId: Int = R.id.action_initialRoleSelectionFragment_to_authProviderSelection

  public override val arguments: Bundle
    get() {
      var result = Bundle()
      // Parcelable is tried first, and the cast holds because this branch runs only when
      // AuthProviderScreenMode implements that interface.
      if (Parcelable::class.java.isAssignableFrom(AuthProviderScreenMode::class.java)) {
        result.putParcelable("initialScreenMode", initialScreenMode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AuthProviderScreenMode::class.java)) {
        result.putSerializable("initialScreenMode", initialScreenMode)
      }
      // If the mode type is neither Parcelable nor Serializable, the Bundle comes back empty
      // instead of throwing, unlike ActionToAuthFollowUp.
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToAuthProviderSelection) return false
    return initialScreenMode == other.initialScreenMode
  }

  /**
   * The mode is non-null, so its hash can be used directly without a null fallback.
   */
  public override fun hashCode(): Int {
    return initialScreenMode.hashCode()
  }

  public override fun toString(): String = StringBuilder()
      .append("ActionInitialRoleSelectionFragmentToAuthProviderSelection(")
      .append("initialScreenMode=")
      .append(initialScreenMode)
      .append(")")
      .toString()
}
