package auth.ui

import android.os.Bundle
import app.review.Loading
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment

class FacebookLoginResultHandler(private val fragment: AuthProviderSelectionFragment) : (LoginResult) -> Unit {
    override fun invoke(result: LoginResult) {
        val viewModel = fragment.viewModel
        val accessToken = result.accessToken
        // Loading is shown before the profile request starts.
        viewModel.resultState.value = Loading()
        val errorAction = ShowGenericErrorLambda(viewModel)
        val loadedAction = FacebookLoginLambda(viewModel)
        val incompleteAction = ShowMissingEmailLambda(viewModel)
        // All three actions share one view model, so whichever runs updates the same state. Without
        // all of first name, last name and email the profile counts as incomplete.
        val request = GraphRequest.newMeRequest(accessToken) { json, _ ->
            val firstName = json?.optString("first_name")?.takeIf { it.isNotEmpty() }
            val lastName = json?.optString("last_name")?.takeIf { it.isNotEmpty() }
            val email = json?.optString("email")?.takeIf { it.isNotEmpty() }
            when {
                json == null -> errorAction()
                firstName != null && lastName != null && email != null -> loadedAction(accessToken.token, email, firstName, lastName)
                else -> incompleteAction()
            }
        }
        val parameters = Bundle()
        // Limits the response to id, names and email.
        parameters.putString("fields", "id, first_name, last_name, email")
        // The parameters must be attached before the request runs.
        request.parameters = parameters
        request.executeAsync()
    }
}
