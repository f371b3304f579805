package auth.ui

import android.os.Bundle
import app.review.Loading
import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment

class FacebookLoginResultHandler(private val fragment: AuthProviderSelectionFragment) : (ka.g0_2) -> Unit {
    override fun invoke(result: ka.g0_2) {
        val viewModel = fragment.viewModel
        val accessToken = result.a
        // Loading is shown before the profile request starts.
        viewModel.resultState.l(Loading())
        val errorAction = FacebookProfileErrorAction(viewModel)
        val loadedAction = FacebookProfileLoadedAction(viewModel)
        val incompleteAction = FacebookProfileIncompleteAction(viewModel)
        // All three actions share one view model, so whichever runs updates the same state.
        val callback = FacebookUserInfoCallback(accessToken, loadedAction, errorAction, incompleteAction)
        // Graph request for the logged-in user's own profile
        val request = l9.f0_2(accessToken, "me", null, null, l9.h0_2(callback), 32)
        val parameters = Bundle()
        // Limits the response to id, names and email.
        parameters.putString("fields", "id, first_name, last_name, email")
        // The parameters must be attached before request.d() is called.
        request.d = parameters
        request.d()
    }
}
