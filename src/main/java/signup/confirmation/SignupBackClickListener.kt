/*
 * Click handler that turns a tap into a back press on the signup confirmation fragment's activity.
 */
package signup.confirmation

import android.view.View
import com.gardarel.authentication.signupconfirmation.SignupConfirmationFragment

class SignupBackClickListener (private val f: SignupConfirmationFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        f.requireActivity().onBackPressed()
    }
}
