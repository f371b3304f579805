/*
 * Suspend extensions on PlanChangeViewModel: each prepares a result holder with setupViewModel,
 * awaits one repository call, then posts the outcome.
 */
package app.payment.screens

import app.factory.setupViewModel
import app.review.Success
import protection.PlanOption

suspend fun PlanChangeViewModel.loadSummary() {
    noPlanQuoteResult.setupViewModel()
    val result =
        reservationsRepository.fetchReservation(dataBundle.masterPolicy.reservationId)
    // A Success posts a Refresh event; any other result is stored in noPlanQuoteResult instead.
    if (result is Success<*>) {
        events.setValue(PlanChangeViewModel.ChangeEvent.Refresh)
    } else {
        noPlanQuoteResult.setValue(result)
    }
}

suspend fun PlanChangeViewModel.fetchAndPostCardInfo() {
    cardInfoResult.setupViewModel()
    val response =
        paymentsRepository.fetchCardInfo()
    // The response is stored whether it succeeded or failed.
    cardInfoResult.setValue(response)
}

suspend fun PlanChangeViewModel.submitPaymentFor(
    planOptionSelected: PlanOption.PlanOptionSelected,
) {
    planQuoteResult.setupViewModel()

    // Passes the reservation id, the chosen quote id and the available-quotes quote id, in that
    // order.
    val result = reservationsRepository.submitPayment(
        dataBundle.masterPolicy.reservationId,
        planOptionSelected.planQuote.quoteId,
        dataBundle.availableQuotesResponse.quoteId
    )
    if (result is Success) {
        events.setValue(PlanChangeViewModel.ChangeEvent.Refresh)
    } else {
        planQuoteResult.setValue(result)
    }
}
