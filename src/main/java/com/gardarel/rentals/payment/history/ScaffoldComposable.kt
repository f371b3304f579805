/*
 * Draws the payment history top app bar with a shared title, a back button from TopBarComposable,
 * and the theme's surface color as its background.
 */
package com.gardarel.rentals.payment.history

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import app.paymenthistory.PaymentHistoryAppBarComposables

class ScaffoldComposable(
    val fragment: PaymentHistoryFragment
) {

    @Composable
    operator fun invoke() {
        TopAppBar(
            title = PaymentHistoryAppBarComposables.topBarContent,
            navigationIcon = { TopBarComposable(fragment).invoke() },
            backgroundColor = MaterialTheme.colors.surface
        )
    }
}
