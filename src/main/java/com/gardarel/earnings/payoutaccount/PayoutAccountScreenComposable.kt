/*
 * Wraps a screen state as a composable that renders it through ScreenContent.
 */
package com.gardarel.earnings.payoutaccount

import androidx.compose.runtime.Composable

class PayoutAccountScreenComposable(
    val state: PayoutAccountViewModel.ScreenState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ScreenContent(state)
    }
}
