/*
 * Loads payment history from the repository and maps it to UI state for this screen's reservation,
 * writing the result to paymentHistoryState. Loading and Failure become screen-level values, and
 * each matching Success payment becomes a PaymentHistoryUi.Item.
 */
package com.gardarel.rentals.payment.history

import com.gardarel.listings.questionnaire.spacetraceeducation.DateFormatter
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import statusbadge.Status

internal suspend fun ReservationPaymentsScreenViewModel.loadPaymentHistory() {
    val resource = paymentHistoryRepository.fetchPaymentHistory()
    val state = when (resource) {
        is Loading -> {
            // Any data carried by the incoming Loading is dropped, so the UI gets Loading with
            // null.
            Loading(null)
        }

        is Failure -> {
            Failure(resources.getString(2132085300))
        }

        is Success -> {
            val dateTimeFormat = resources.getString(2132084202)
            // Only payments whose reservationId matches this screen's reservation are kept, and no
            // matches gives Success with an empty list.
            val paymentItems = resource.data
                .filter { it.reservationId == reservation.reservationId }
                .map { payment ->
                    val statusMessage = when {
                        // Checks run in order, so a payment flagged both refunded and failed shows
                        // the refunded message.
                        payment.isRefunded -> resources.getString(2132084911)
                        payment.isFailed -> resources.getString(2132084494)
                        payment.isPending -> resources.getString(2132083498)
                        else -> resources.getString(2132085143)
                    }
                    val parsedDateTime = DateFormatter.parse(payment.createdAt)
                    val formattedDateTime = DateFormatter.format(dateTimeFormat, parsedDateTime)
                    // Prefixes a dollar sign to the amount's string form, so 12.5 becomes "$12.5".
                    val amountWithSymbol = "$${payment.amount}"
                    // Every item gets the Neutral badge type whatever its statusMessage says.
                    PaymentHistoryUi.Item(
                        payment.id,
                        formattedDateTime,
                        statusMessage,
                        amountWithSymbol,
                        Status.PaymentStatusType.Neutral,
                        "",
                        {},
                        false
                    )
                }
            Success(paymentItems, Resource.DataSource.Idle)
        }
    }
    paymentHistoryState.value = state
}
