/*
 * Callback that sets the view model's result state to an error built from the something_went_wrong
 * string in the view model's resources.
 */
package auth.ui

import app.review.ErrorResource
import com.gardarel.authentication.authprovider.AuthProviderViewModel
import com.gardarel.js.R
import kotlin.jvm.internal.Lambda

class ShowGenericErrorLambda(private val viewModel: AuthProviderViewModel): Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        viewModel.resultState.value = ErrorResource(viewModel.resources.getString(R.string.something_went_wrong))
    }
}
