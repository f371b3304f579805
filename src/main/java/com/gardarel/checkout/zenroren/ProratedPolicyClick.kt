package com.gardarel.checkout.zenroren

import app.pricing.CheckoutSection

class ProratedPolicyClick(
    private val onClick: (CheckoutSection) -> Unit,
) : () -> Unit {
    /**
     * Always reports ProratedPolicyDetails, so the handler needs no arguments.
     */
    override fun invoke() {
        onClick(CheckoutSection.ProratedPolicyDetails)
    }
}
