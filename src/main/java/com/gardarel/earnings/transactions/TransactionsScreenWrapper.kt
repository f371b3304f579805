/*
 * Adapts FilterScaffold into a plain composable lambda with no receiver, passing the stored state
 * and back callback unchanged.
 */
package com.gardarel.earnings.transactions

import androidx.compose.runtime.Composable

class TransactionsScreenWrapper(
    private val uiState: TransactionsViewModel.TopAppBarState,
    private val onBack: () -> Unit,
) : @Composable
(() -> Unit) {
  @Composable
  override operator fun invoke() {
    FilterScaffold(uiState, onBack)
  }
}
