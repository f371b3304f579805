/*
 * Holds a UI state, a help callback and an action handler, and renders ModalSheetContent from them
 * when invoked inside a composition.
 */
package com.gardarel.earnings.transactions

import androidx.compose.runtime.Composable

class TransactionsContentUpdater(
    private val state: TransactionsViewModel.UiState,
    private val helpPressed: () -> Unit,
    private val onAction: (TransactionsAction) -> Unit
) {
    @Composable
    operator fun invoke() {
        ModalSheetContent(state, helpPressed, onAction)
    }
}
