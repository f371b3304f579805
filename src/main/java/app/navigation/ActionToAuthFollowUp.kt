/*
 * Describes a navigation action that carries an optional User, so the navigation controller finds
 * the destination by actionId and receives the user in a Bundle under the "user" key. Equality,
 * hashing and the string form all depend only on that user.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardarel.js.R
import com.gardarel.models.User
import java.io.Serializable

/** Action `initialRoleSelectionFragment` to `authFollowUpFragment`. */
public class ActionToAuthFollowUp(
  public val user: User?
) : NavDirections {
  public override val actionId: Int =
      R.id.action_initialRoleSelectionFragment_to_authFollowUpFragment

  public override val arguments: Bundle
    get() {
      var result = Bundle()
      // The check runs on the User class, not on the value, so a null user is stored as a null
      // Parcelable or Serializable instead of failing.
      if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
        result.putParcelable("user", user as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
        result.putSerializable("user", user as Serializable?)
      } else {
        // Reached only if User implements neither interface; every read of arguments then throws,
        // whatever the user value.
        throw UnsupportedOperationException(User::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToAuthFollowUp) return false
    return user == other.user
  }

  /**
   * Kotlin's hashCode on a nullable receiver gives 0 for null, which agrees with equals treating
   * two null users as equal.
   */
  public override fun hashCode(): Int = user.hashCode()

  public override fun toString(): String = StringBuilder()
    .append("ActionInitialRoleSelectionFragmentToAuthFollowUpFragment(")
    .append("user=")
    .append(user)
    .append(")")
    .toString()
}
