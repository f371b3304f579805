package com.gardarel.rentals.payment.history

import kotlin.Unit
import kotlin.jvm.functions.Function0

class RetryLoadAction(
    val fragment: PaymentHistoryFragment
) : Function0<Unit> {

    override fun invoke() {
        // A retry reloads the whole payment history.
        fragment.viewModel.loadPaymentHistory()
    }
}
