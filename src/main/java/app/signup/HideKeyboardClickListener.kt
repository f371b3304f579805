package app.signup

import android.view.View
import com.gardarel.authentication.createaccount.CreateAccountFragment
import utils.hideKeyboard

class HideKeyboardClickListener(
    private val fragment: CreateAccountFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.requireContext().hideKeyboard(fragment.requireView())
        // Besides hiding the keyboard, every click also submits the sign-up form.
        fragment.viewModel.submit()
    }
}
