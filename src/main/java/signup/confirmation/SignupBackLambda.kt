/*
 * Callback that ignores its Boolean value and performs a back press on the fragment's activity.
 */
package signup.confirmation

import com.gardarel.authentication.signupconfirmation.SignupConfirmationFragment

class SignupBackLambda(private val f: SignupConfirmationFragment): (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        f.requireActivity().onBackPressed()
    }
}
