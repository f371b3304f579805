/*
 * Callback that sets the view model's result state to an error built from the
 * missing_email_from_facebook string resource.
 */
package auth.ui

import app.review.ErrorResource
import com.gardarel.authentication.authprovider.AuthProviderViewModel
import com.gardarel.js.R
import kotlin.jvm.internal.Lambda

class ShowMissingEmailLambda(private val viewModel: AuthProviderViewModel): Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        viewModel.resultState.value = ErrorResource(viewModel.resources.getString(R.string.missing_email_from_facebook))
    }
}
