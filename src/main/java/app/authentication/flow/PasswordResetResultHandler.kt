/*
 * Renders each password-reset result on the fragment. The loading view is hidden first, then shown
 * again for Loading. Success opens a dialog with the response message, and ErrorResource opens an
 * error dialog. Other Resource types leave the view hidden.
 */
package app.authentication.flow

import app.links.showErrorDialog
import com.gardarel.authentication.ForgotPasswordEmailEntryFragment
import com.gardarel.js.R
import com.gardarel.repositories.network.auth.PasswordResetEmailResponse
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success

internal class PasswordResetResultHandler(private val fragment: ForgotPasswordEmailEntryFragment) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        // 4 is View.INVISIBLE and 0 below is View.VISIBLE; hiding first means every non-loading
        // result clears the loading view.
        fragment.binding.loadingView.setVisibility(4)
        when (it) {
            is Success<*> -> {
                val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                builder.setTitle(R.string.success)
                // The cast expects Success to carry a PasswordResetEmailResponse; other data
                // throws ClassCastException.
                val message = (it.data as PasswordResetEmailResponse).message
                builder.setMessage(message)
                builder.setPositiveButton(R.string.open_email_app, OpenEmailAppClickListener(fragment))
                builder.setOnDismissListener(DialogDismissListener(fragment))
                builder.show()
            }

            is Loading<*> -> fragment.binding.loadingView.setVisibility(0)

            is ErrorResource<*> -> {
                showErrorDialog(fragment.requireActivity(), fragment.appCoordinator, it.message)
            }

            else -> Unit
        }
    }
}
