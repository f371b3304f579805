/*
 * Shows each resend result on the fragment's screen. The progress bar and send button follow the
 * loading state, a success opens a dialog whose dismissal leaves the screen, and an error shows
 * the shared error dialog.
 */
package app.authentication.flow

import android.view.View
import app.links.showErrorDialog
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import com.gardarel.authentication.ResendVerificationEmailFragment
import com.gardarel.js.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ResendStateObserver(
    private val fragment: ResendVerificationEmailFragment,
) : (Any?) -> Unit {

    override fun invoke(genericResult: Any?) {
        // A value that is not a Resource makes this cast throw, because there is no fallback
        // branch.
        genericResult as Resource<*>
        val binding = fragment.binding

        // Hidden first so that only the Loading branch shows it. Any other Resource subtype also
        // leaves it hidden and leaves the button state unchanged.
        binding.progressBar.visibility = View.INVISIBLE

        when (genericResult) {
            is Success<*> -> {
                val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                builder.setTitle(R.string.success)
                builder.setMessage(R.string.verification_email_has_been_sent)
                builder.setPositiveButton(
                    R.string.open_email_app,
                    OpenAppDialogListener(fragment)
                )
                // Any dismissal, including the one after the positive button is pressed, pops the
                // back stack.
                val dismissListener = DismissListener(fragment)
                builder.setOnDismissListener(dismissListener)
                builder.show()
                binding.sendEmailButton.isEnabled = true
            }
            is Loading<*> -> {
                binding.progressBar.visibility = View.VISIBLE
                binding.sendEmailButton.isEnabled = false
            }
            is ErrorResource<*> -> {
                showErrorDialog(
                    fragment.requireActivity(),
                    appCoordinator = fragment.appCoordinator,
                    message = genericResult.message
                )
                binding.sendEmailButton.isEnabled = true
            }
        }
    }
}
