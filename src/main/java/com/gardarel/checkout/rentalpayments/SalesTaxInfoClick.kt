/*
 * No-argument click callback that passes CheckoutSection.SalesTaxInfo to the held selection
 * handler on every call.
 */
package com.gardarel.checkout.rentalpayments

import com.gardarel.checkout.summarydialog.SummaryDialogBottomSheetToShow as CheckoutSection

class SalesTaxInfoClick(
    val onSalesTaxSelected: (CheckoutSection) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSalesTaxSelected(CheckoutSection.SalesTaxInfo)
    }
}
