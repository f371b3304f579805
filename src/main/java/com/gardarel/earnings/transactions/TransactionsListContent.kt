/*
 * Renders TransactionsContent for a captured state and action handler. It takes PaddingValues as
 * the invoke argument so it fits a content slot that supplies padding.
 */
package com.gardarel.earnings.transactions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TransactionsListContent(
    private val state: TransactionsViewModel.UiState,
    private val onAction: (TransactionsAction) -> Unit
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The padding becomes the content modifier, so the content is inset by whatever values the
        // caller passes.
        TransactionsContent(
            state,
            onAction,
            modifier = Modifier.padding(paddingValues)
        )
    }
}
