/*
 * On click, navigates from the calculator fragment to auth provider selection in sign-up mode. It
 * uses the fragment's NavController and a NavToAuthProviderAction.
 */
package app.listing.di

import android.view.View
import androidx.navigation.fragment.findNavController
import com.gardarel.authentication.authprovider.AuthProviderScreenMode
import com.gardarel.authentication.calculator.EstimationCalculatorFragment

internal class SignUpClickListener(private val fragment: EstimationCalculatorFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.findNavController().navigate(
            NavToAuthProviderAction(
                AuthProviderScreenMode.SIGNUP_MODE
            )
        )
    }
}
