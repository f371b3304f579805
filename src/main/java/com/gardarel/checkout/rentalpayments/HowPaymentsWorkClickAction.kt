/*
 * Invoking it passes the HowPaymentsWork section to the given selection callback, so the caller
 * decides what to show.
 */
package com.gardarel.checkout.rentalpayments

import com.gardarel.checkout.summarydialog.SummaryDialogBottomSheetToShow as CheckoutSection

class HowPaymentsWorkClickAction(
    private val onSelect: (CheckoutSection) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSelect(CheckoutSection.HowPaymentsWork)
    }
}
