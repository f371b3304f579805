/*
 * Navigation directions from the estimation calculator to auth provider selection. They carry the
 * starting screen mode, sign-up by default, in the argument bundle.
 */
package app.listing.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardarel.authentication.authprovider.AuthProviderScreenMode
import com.gardarel.js.R
import java.io.Serializable

data class NavToAuthProviderAction(val initialScreenMode: AuthProviderScreenMode = AuthProviderScreenMode.SIGNUP_MODE) : NavDirections {
    override val actionId: Int;get() = R.id.action_estimationCalculatorFragment_to_authProviderSelection

    override val arguments: Bundle;get(){
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both is stored with putParcelable.
        // One implementing neither leaves the bundle without the "initialScreenMode" key.
        if (Parcelable::class.java.isAssignableFrom(AuthProviderScreenMode::class.java)) {
            result.putParcelable("initialScreenMode", this.initialScreenMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthProviderScreenMode::class.java)) {
            result.putSerializable("initialScreenMode", this.initialScreenMode as Serializable)
        }
        return result;
    }

    /**
     * The text names the navigation action, not this class.
     */
    override fun toString(): String =
        "ActionEstimationCalculatorFragmentToAuthProviderSelection(initialScreenMode=$initialScreenMode)"
}
