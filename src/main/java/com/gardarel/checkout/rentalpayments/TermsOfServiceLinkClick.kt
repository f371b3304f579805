package com.gardarel.checkout.rentalpayments

class TermsOfServiceLinkClick(private val viewModel: RentalPaymentsViewModel) : () -> Unit {

    override fun invoke() {
        // Opening the terms page is requested by publishing an OpenUrl event.
        viewModel.screenState.value = RentalPaymentsViewModel.Event.OpenUrl(viewModel.monetizationUrls.termsUrl())
    }
}
