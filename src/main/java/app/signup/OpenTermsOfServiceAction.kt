/*
 * Action that opens the view model's terms of service URL through the app coordinator's web-page
 * opener, passing the fixed flags false and true.
 */
package app.signup

import com.gardarel.authentication.createaccount.CreateAccountFragment

class OpenTermsOfServiceAction(
    private val fragment: CreateAccountFragment
) : Function0<Unit> {

    override fun invoke() {
        val viewModel = fragment.getViewModel()
        fragment.appCoordinator.openWebPage(
            fragment.requireContext(),
            viewModel.termsOfServiceUrl,
            false,
            true
        )
    }
}
