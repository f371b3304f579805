/*
 * Passes a click to the host activity's onBackPressed, so it acts like the system back button.
 */
package com.gardarel.rentals.payment.history

import kotlin.Unit

class BackPressAction(
    val fragment: PaymentHistoryFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.requireActivity()
            .onBackPressed()
    }
}
