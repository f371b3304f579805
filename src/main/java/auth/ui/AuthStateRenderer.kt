/*
 * Observes the auth result state and redraws the fragment's screen for each value. While the state
 * is Loading, all four buttons are disabled and the loading view is shown. An error state shows a
 * dialog with the state's message under the whoops string.
 */
package auth.ui

import android.view.View
import app.links.showErrorDialog
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment
import com.gardarel.js.R

class AuthStateRenderer(private val fragment: AuthProviderSelectionFragment) : (Resource<*>?) -> Unit {
    override fun invoke(state: Resource<*>?) {
        val isLoading = state is Loading<*>
        val binding = fragment.binding
        // Hidden first, so every state other than Loading, including null, ends with the view
        // hidden.
        binding.loadingView.visibility = View.GONE
        // Every state except Loading, null included, re-enables the buttons.
        binding.forgotButton.isEnabled = !isLoading
        binding.termsButton.isEnabled = !isLoading
        binding.registerButton.isEnabled = !isLoading
        binding.loginButton.isEnabled = !isLoading

        when (state) {
            is Success<*> -> {
            }
            is Loading<*> -> {
                binding.loadingView.visibility = View.VISIBLE
            }
            is ErrorResource<*> -> {
                // Uses the fragment's activity, so it must be called while the fragment is
                // attached.
                showErrorDialog(fragment.requireActivity(), fragment.appCoordinator, state.message, R.string.whoops)
            }
            else -> {}
        }
    }
}
