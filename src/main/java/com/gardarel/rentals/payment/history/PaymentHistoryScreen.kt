/*
 * Lays out the payment history screen as a Scaffold. The top bar comes from ScaffoldComposable,
 * and the fragment renders the body inside the scaffold's padding.
 */
package com.gardarel.rentals.payment.history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

@Composable
fun PaymentHistoryScreen(
    fragment: PaymentHistoryFragment,
    uiState: State<PaymentHistoryViewModel.ScreenState?>
) {

    Scaffold(
        topBar = { ScaffoldComposable(fragment) },
        backgroundColor = MaterialTheme.colors.background,
        content = { paddingValues ->
            Box(
                modifier = Modifier.padding(paddingValues)
            ) {
                // The body stays empty while the state is null; each new non-null value renders
                // again through the fragment.
                uiState.value?.let {
                    fragment.renderState(it)
                }
            }
        }
    )
}
