/*
 * Observes the view model's screen state as Compose state and hands each value, null until the
 * first emission, to ScreenContent.
 */
package com.gardarel.rentals.payment.paymentMethod

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState

@Composable
 fun PaymentMethodScreenFragment.PaymentMethodScreenContent() {
    val screenState by viewModel.screenState.observeAsState()
    ScreenContent(screenState)
}
