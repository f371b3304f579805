/*
 * Defines the navigation action from the estimation calculator to auth provider selection,
 * carrying an initial screen mode that defaults to SIGNUP_MODE. Because the constructor and the
 * action type are private, callers can only build it through the companion factory.
 */
package com.gardarel.authentication.calculator

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardarel.authentication.R
import com.gardarel.authentication.authprovider.AuthProviderScreenMode
import java.io.Serializable

class EstimationCalculatorFragmentDirections private constructor() {

    private data class ActionEstimationCalculatorFragmentToAuthProviderSelection(val initialScreenMode: AuthProviderScreenMode =
        AuthProviderScreenMode.SIGNUP_MODE) : NavDirections {

        override val actionId: Int
            get() = R.id.action_estimationCalculatorFragment_to_authProviderSelection

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The mode is stored under "initialScreenMode", as Parcelable if the enum
                // implements it and otherwise as Serializable. Kotlin enums are always
                // Serializable, so the bundle never ends up without the argument.
                if (Parcelable::class.java.isAssignableFrom(AuthProviderScreenMode::class.java)) {
                    result.putParcelable("initialScreenMode", this.initialScreenMode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AuthProviderScreenMode::class.java)) {
                    result.putSerializable("initialScreenMode", this.initialScreenMode as Serializable)
                }
                return result
            }
    }

    companion object {
        fun actionEstimationCalculatorFragmentToAuthProviderSelection(initialScreenMode: AuthProviderScreenMode = AuthProviderScreenMode.SIGNUP_MODE): NavDirections =
                ActionEstimationCalculatorFragmentToAuthProviderSelection(initialScreenMode)
    }
}
