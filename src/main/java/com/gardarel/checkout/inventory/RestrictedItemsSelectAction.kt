/*
 * A no-argument callback that passes the RestrictedItemsInfo value of the aliased bottom-sheet
 * type to the stored handler each time.
 */
package com.gardarel.checkout.inventory

import com.gardarel.checkout.summarydialog.SummaryDialogBottomSheetToShow as CheckoutSection

class RestrictedItemsSelectAction(
    private val onRestrictedItemsInfo: (CheckoutSection) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onRestrictedItemsInfo(CheckoutSection.RestrictedItemsInfo)
    }
}
