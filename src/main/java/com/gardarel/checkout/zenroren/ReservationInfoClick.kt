/*
 * A no-argument click handler that always sends the reservation info section to onClick.
 */
package com.gardarel.checkout.zenroren

import com.gardarel.checkout.summarydialog.SummaryDialogBottomSheetToShow as CheckoutSection

class ReservationInfoClick(
    private val onClick: (CheckoutSection) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick(CheckoutSection.ReservationInfo)
    }
}
