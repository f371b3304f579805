/*
 * Observes the sign-up request's resource state, showing the loading view only while the request
 * is loading and reacting to the final result.
 */
package app.signup

import android.view.View
import com.gardarel.authentication.createaccount.CreateAccountFragment
import com.gardarel.js.R
import com.gardarel.models.User
import app.links.showErrorDialog
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success

class LoadingStateObserver(
    private val fragment: CreateAccountFragment
) : Function1<Resource<*>?, Unit> {

    override fun invoke(resource: Resource<*>?) {
        (fragment.binding.loadingView as View).visibility = View.GONE
        when (resource) {
            is Success -> {
                val authFlowViewModel = fragment.authFlowViewModel
                // A Success is expected to carry a User, which is passed to the auth flow view
                // model for verification.
                authFlowViewModel.verifyUser(resource.data as User)
            }
            is Loading -> fragment.binding.loadingView.visibility = View.VISIBLE
            is ErrorResource -> {
                // A blank error message shows no dialog at all.
                if (!resource.message.isBlank())
                    showErrorDialog(
                        fragment.requireActivity(),
                        fragment.appCoordinator,
                        resource.message,
                        R.string.whoops
                    )
            }
            else -> {}
        }
    }
}
