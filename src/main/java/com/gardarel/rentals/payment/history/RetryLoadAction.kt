/*
 * Asks the fragment's view model to load the payment history again, for use as a retry callback.
 */
package com.gardarel.rentals.payment.history

import kotlin.Unit

class RetryLoadAction(
    val fragment: PaymentHistoryFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.loadPaymentHistory()
    }
}
