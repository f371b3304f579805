/*
 * Callable that takes an email address and shows a long snackbar in the fragment's snackbar
 * container saying a confirmation email was sent there. The snackbar is anchored to the fragment's
 * anchor view and has an action that opens an email app through CheckEmailUtil.
 */
package profile

import com.google.android.material.snackbar.Snackbar
import com.gardarel.js.R
import com.gardarel.profile.tab.ProfileTabFragment

class ConfirmationEmailSnackbar(private val fragment: ProfileTabFragment) : (String) -> Unit {
    override operator fun invoke(email: String) {
        val text = fragment.getString(R.string.confirmationEmailSentTo, email)
        Snackbar.make(fragment.binding.snackbarContainer, text, Snackbar.LENGTH_LONG).apply {
            setAnchorView(fragment.binding.snackbarAnchor)
            setAction(context.getText(R.string.check_email)) {
                CheckEmailUtil.openCheckEmailApp(fragment)
            }
            show()
        }
    }
}
