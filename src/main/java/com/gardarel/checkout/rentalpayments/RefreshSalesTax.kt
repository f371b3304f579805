package com.gardarel.checkout.rentalpayments

import com.gardarel.checkout.CheckoutState
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Success

class RefreshSalesTax(private val viewModel: COPaymentViewModel, val checkoutState: CheckoutState) {

    suspend fun invoke() {
        val lastSalesTaxRequest = viewModel.buildSalesTaxRequest(viewModel.lastCheckoutState)
        val newSalesTaxRequest = viewModel.buildSalesTaxRequest(checkoutState)

        // Avoid sales tax calculation if sales tax request is the same or null
        if (lastSalesTaxRequest == newSalesTaxRequest || newSalesTaxRequest == null) {
            return
        }

        // Show the loading state before fetching the new sales tax quote, keeping the previous quote
        viewModel.salesTaxQuote.value = Loading(viewModel.salesTaxQuote.value?.data)

        // Fetch new quote
        val result = viewModel.reservationRepository.getSalesTaxQuote(newSalesTaxRequest)
        // The result replaces the loading state whether it succeeded or failed.
        viewModel.salesTaxQuote.value = result

        // Setting lastCheckoutState to checkoutState only if tax quantity pull is successful
        if (result is Success) {
            // On failure lastCheckoutState stays unchanged, so the same request is retried on the
            // next refresh instead of being skipped as a duplicate.
            viewModel.lastCheckoutState = checkoutState
        }
    }
}
