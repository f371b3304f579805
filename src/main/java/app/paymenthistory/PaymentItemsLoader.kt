/*
 * Fetches the current user's payments, keeps only those for the view model's reservation, and
 * publishes them as display rows into the view model's payments result. Each repository outcome is
 * translated: success becomes formatted rows, loading passes through, and an error is replaced by
 * a localized generic message.
 */
package app.paymenthistory

import dates.DateFormatter
import app.rentals.edit.PaymentListItem
import app.review.ErrorResource
import app.review.Loading
import app.review.Success
import com.gardarel.js.R
import com.gardarel.rentals.payment.history.ReservationPaymentsViewModel
import kotlinx.coroutines.CoroutineScope
import ui.epoxy.CornerConfiguration

class PaymentItemsLoader(
    private val viewModel: ReservationPaymentsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.paymentsRepository.getPaymentsByMe()
        viewModel._paymentsResult.value = when (result) {
            is Success -> {
                val mmddyyyy = viewModel.resources.getString(R.string.mm_dd_yyyy)
                Success(result.data
                    .filter { it.reservationId == viewModel.reservationDetails.reservationId }
                    .map { apiPayment ->
                        val paymentStatus = when {
                            apiPayment.refunded -> viewModel.resources.getString(R.string.refunded)
                            apiPayment.paid -> viewModel.resources.getString(R.string.paid)
                            apiPayment.failed -> viewModel.resources.getString(R.string.failed)
                            else -> viewModel.resources.getString(R.string.scheduled)
                        }
                        PaymentListItem.PastPayment(
                            paymentId = apiPayment.id,
                            date = DateFormatter.format(mmddyyyy, DateFormatter.parse(apiPayment.paidPeriodStartDate)),
                            amount = "$${apiPayment.total}",
                            status = paymentStatus,
                            cornerConfiguration = CornerConfiguration.NoTrailingStyle,
                            listingImageUrl = "",
                            onClickListing = {},
                            hasDivider = false
                        )
                    })
            }
            is Loading -> Loading()
            is ErrorResource -> {
                val something_went_wrong = viewModel.resources.getString(R.string.something_went_wrong)
                ErrorResource(message = something_went_wrong)
            }
        }
    }
}
