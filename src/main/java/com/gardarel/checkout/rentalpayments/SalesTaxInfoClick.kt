package com.gardarel.checkout.rentalpayments

import app.pricing.CheckoutSection

/**
 * Click handler that always reports the sales tax info section to the callback.
 */
class SalesTaxInfoClick(
    val onSalesTaxSelected: (CheckoutSection) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSalesTaxSelected(CheckoutSection.SalesTaxInfo)
    }
}
