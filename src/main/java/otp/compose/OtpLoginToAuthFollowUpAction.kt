/*
 * Describes the navigation action from the OTP login screen to the authentication follow-up
 * screen, passing the user as its single argument.
 */
package otp.compose

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardarel.js.R
import com.gardarel.models.User
import java.io.Serializable

class OtpLoginToAuthFollowUpAction(
    public val user: User,
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_otpLoginFragment_to_authFollowUpFragment

    /**
     * Builds a new Bundle on each read and stores the user under the key "user".
     */
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tested first, so a User that implements both interfaces is stored as a
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                result.putParcelable("user", this.user as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
                result.putSerializable("user", this.user as Serializable)
            } else {
                // Thrown when User implements neither interface, so reading arguments fails rather
                // than returning an empty Bundle.
                throw UnsupportedOperationException("${User::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Two actions are equal when their users are equal, matching hashCode.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtpLoginToAuthFollowUpAction) return false
        if (this.user != other.user) return false
        return true
    }

    public override fun hashCode(): Int {
        return user.hashCode()
    }

    public override fun toString(): String {
        return "ActionOtpLoginFragmentToAuthFollowUpFragment(user=$user)"
    }
}
