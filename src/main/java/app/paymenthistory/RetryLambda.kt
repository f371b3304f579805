/*
 * A reusable callback that makes the reservation payments view model load its payments again.
 */
package app.paymenthistory

import com.gardarel.rentals.payment.history.ReservationPaymentsViewModel

class RetryLambda(
    private val viewModel: ReservationPaymentsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadPayments()
    }
}
