/*
 * Invoking it passes the ServiceFee section to the selection callback, in the same way
 * HowPaymentsWorkClickAction passes its section.
 */
package com.gardarel.checkout.rentalpayments

import com.gardarel.checkout.summarydialog.SummaryDialogBottomSheetToShow as CheckoutSection

class ServiceFeeClickAction(
    private val onSelect: (CheckoutSection) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSelect(CheckoutSection.ServiceFee)
    }
}
