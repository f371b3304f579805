/*
 * No-argument click callback that passes CheckoutSection.PriceBreakdown to the held selection
 * handler each time it runs.
 */
package com.gardarel.checkout.rentalpayments

import com.gardarel.checkout.summarydialog.SummaryDialogBottomSheetToShow as CheckoutSection

class PriceBreakdownClick(
    val onPriceBreakdownSelected: (CheckoutSection) -> Unit
) : () -> Unit {
    override fun invoke() {
        onPriceBreakdownSelected(CheckoutSection.PriceBreakdown)
    }
}
