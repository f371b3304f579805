/*
 * Click handler that sets the screen state to an event opening the privacy policy URL.
 */
package com.gardarel.checkout.rentalpayments

class PrivacyPolicyLinkClick(private val viewModel: COPaymentViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.screenState.value = COPaymentViewModel.Event.OpenUrl(viewModel.monetizationUrls.privacyUrl())
    }
}
