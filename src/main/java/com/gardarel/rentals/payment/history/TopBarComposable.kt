/*
 * Draws the app bar's back icon button; a click runs BackPressAction, so the host activity handles
 * it as a back press.
 */
package com.gardarel.rentals.payment.history

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import app.paymenthistory.PaymentHistoryAppBarComposables

class TopBarComposable(
    val fragment: PaymentHistoryFragment
) {

    @Composable
    operator fun invoke() {
        IconButton(
            onClick = BackPressAction(
                fragment
            ),
            content = PaymentHistoryAppBarComposables.backIconContent
        )
    }
}
