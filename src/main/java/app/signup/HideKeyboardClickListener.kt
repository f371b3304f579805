/*
 * Click listener that first hides the soft keyboard for the fragment's view and then asks the view
 * model to submit the sign-up form.
 */
package app.signup

import android.view.View
import com.gardarel.authentication.createaccount.CreateAccountFragment
import app.banner.hideKeyboard

class HideKeyboardClickListener(
    private val fragment: CreateAccountFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        hideKeyboard(fragment.requireContext(), fragment.requireView())
        fragment.getViewModel().submit()
    }
}
