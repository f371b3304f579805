/*
 * Wraps FilterLoadingState as composable content with an AnimatedVisibilityScope receiver, so the
 * stored state can be handed to AnimatedVisibility as its content.
 */
package com.gardarel.earnings.transactions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/** Loading state rendered inside an AnimatedVisibility block. */
class AnimatedOverlayContent(private val uiState: TransactionsViewModel.TopAppBarState) :
    @Composable
    (AnimatedVisibilityScope.() -> Unit) {
  @Composable
  override operator fun AnimatedVisibilityScope.invoke() {
    FilterLoadingState(uiState)
  }
}
