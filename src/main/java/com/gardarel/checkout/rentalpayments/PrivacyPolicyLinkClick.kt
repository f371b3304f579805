package com.gardarel.checkout.rentalpayments

class PrivacyPolicyLinkClick(private val viewModel: RentalPaymentsViewModel) : () -> Unit {

    override fun invoke() {
        // Opening the privacy page is requested by publishing an OpenUrl event.
        viewModel.screenState.value = RentalPaymentsViewModel.Event.OpenUrl(viewModel.monetizationUrls.privacyUrl())
    }
}
