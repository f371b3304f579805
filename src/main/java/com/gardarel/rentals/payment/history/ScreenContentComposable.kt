/*
 * Draws one screen state by passing it to the fragment's renderState, so a state can be wrapped as
 * a composable.
 */
package com.gardarel.rentals.payment.history

import androidx.compose.runtime.Composable

class ScreenContentComposable(
    val fragment: PaymentHistoryFragment,
    val event: PaymentHistoryViewModel.ScreenState
) {

    @Composable
    operator fun invoke() {
        fragment.renderState(
            screenState = event
        )
    }
}
