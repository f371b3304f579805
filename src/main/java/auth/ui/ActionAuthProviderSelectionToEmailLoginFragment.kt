/*
 * Describes the action from provider selection to email login, passing prefillEmailAddress as a
 * string argument that defaults to empty and may be null.
 */
package auth.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gardarel.js.R

data class ActionAuthProviderSelectionToEmailLoginFragment(
    val prefillEmailAddress: String? = ""
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("prefillEmailAddress", this.prefillEmailAddress)
            return result
        }

    override val actionId: Int
        get() = R.id.action_authProviderSelection_to_emailLoginFragment
}
