/*
 * Wraps FilterScaffold as composable content with an AnimatedVisibilityScope receiver, forwarding
 * the stored top app bar state and back callback; the scope itself goes unused.
 */
package com.gardarel.earnings.transactions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/** Contents rendered inside an AnimatedVisibility block. */
class AnimatedScreenContent(
    private val uiState: TransactionsViewModel.TopAppBarState,
    private val onBack: () -> Unit,
) : @Composable
(AnimatedVisibilityScope.() -> Unit) {

  @Composable
  override operator fun AnimatedVisibilityScope.invoke() {
    FilterScaffold(uiState, onBack)
  }
}
