/*
 * Listener for the dialog's sign-in button. It navigates from the create-account screen to email
 * login and carries whatever is currently typed in the email field as the prefill address.
 */
package app.signup

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import com.gardarel.authentication.createaccount.CreateAccountFragment

class SignInClickListener(
    private val fragment: CreateAccountFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.findNavController().navigate(
            ToEmailLoginAction(fragment.binding.emailInput.text.toString())
        )
    }
}
