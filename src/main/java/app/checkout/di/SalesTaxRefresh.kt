package app.checkout.di

import app.review.Loading
import app.review.Success
import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel

suspend fun RentalPaymentsViewModel.salesTaxRefresh() {
    // viewState holds the state from the last successful quote, so an unchanged or null request
    // skips the network call.
    val lastRequest = buildSalesTaxQuoteRequest(viewState)
    val lastState = checkoutState.value
    val newRequest = buildSalesTaxQuoteRequest(checkoutState.value)

    // Attempt salesTaxQuote request if valid newRequest
    if (lastRequest != newRequest && newRequest != null) {
        val lastValue = salesTaxQuote.value
        // Loading keeps the previous quote's data, so it stays available while the new quote
        // loads.
        salesTaxQuote.value = Loading(lastValue?.data)
        val result = reservationRepository.getSalesTaxQuote(newRequest)
        salesTaxQuote.value = result
        // Only set the viewState after a successful request. Otherwise refreshing will be blocked
        if (result is Success) {
            viewState = lastState
        }
    }
}
