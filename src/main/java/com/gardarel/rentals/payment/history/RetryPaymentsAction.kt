/*
 * Invoking reloads payments through the fragment's view model, usable as a retry callback.
 */
package com.gardarel.rentals.payment.history

class RetryPaymentsAction(
    private val fragment: ReservationPaymentsScreenFragment
) : () -> Unit {

    override operator fun invoke() {
        fragment.viewModel.loadPayments()
    }

}
