/*
 * A no-argument click handler that always sends the prorated policy details section to onClick.
 */
package com.gardarel.checkout.zenroren

import com.gardarel.checkout.summarydialog.SummaryDialogBottomSheetToShow as CheckoutSection

class ProratedPolicyClick(
    private val onClick: (CheckoutSection) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick(CheckoutSection.ProratedPolicyDetails)
    }
}
