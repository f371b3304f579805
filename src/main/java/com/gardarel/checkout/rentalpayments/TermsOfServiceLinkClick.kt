/*
 * Click handler that sets the screen state to an event opening the terms of service URL.
 */
package com.gardarel.checkout.rentalpayments

class TermsOfServiceLinkClick(private val viewModel: COPaymentViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.screenState.value = COPaymentViewModel.Event.OpenUrl(viewModel.monetizationUrls.termsUrl())
    }
}
