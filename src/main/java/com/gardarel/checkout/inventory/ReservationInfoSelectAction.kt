/*
 * A no-argument callback that passes the ReservationInfo value of the aliased bottom-sheet type to
 * the stored handler on each call.
 */
package com.gardarel.checkout.inventory

import com.gardarel.checkout.summarydialog.SummaryDialogBottomSheetToShow as CheckoutSection

class ReservationInfoSelectAction(
    private val onReservationInfo: (CheckoutSection) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onReservationInfo(CheckoutSection.ReservationInfo)
    }
}
