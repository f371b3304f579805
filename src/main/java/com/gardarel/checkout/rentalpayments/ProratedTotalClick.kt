/*
 * No-argument click callback that passes CheckoutSection.ProratedTotalDetails to the held
 * selection handler each time it runs.
 */
package com.gardarel.checkout.rentalpayments

import com.gardarel.checkout.summarydialog.SummaryDialogBottomSheetToShow as CheckoutSection

class ProratedTotalClick(
    val onProratedTotalSelected: (CheckoutSection) -> Unit
) : () -> Unit {
    override fun invoke() {
        onProratedTotalSelected(CheckoutSection.ProratedTotalDetails)
    }
}
