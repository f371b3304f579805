/*
 * Navigation direction to the email login destination that carries an optional prefill email
 * address. Equality, hashing and the string form all depend only on that address.
 */
package app.signup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gardarel.js.R

class ToEmailLoginAction(
    val prefillEmailAddress: String? = ""
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_createAccountFragment_to_emailLoginFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A null address is still put under the key, stored as a null value.
            result.putString("prefillEmailAddress", prefillEmailAddress)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToEmailLoginAction) return false

        if (prefillEmailAddress != other.prefillEmailAddress) return false

        return true
    }

    override fun hashCode(): Int {
        // A null address hashes to 0, which is consistent with equals treating two null addresses
        // as equal.
        return prefillEmailAddress?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionCreateAccountFragmentToEmailLoginFragment(prefillEmailAddress=$prefillEmailAddress)"
    }
}
