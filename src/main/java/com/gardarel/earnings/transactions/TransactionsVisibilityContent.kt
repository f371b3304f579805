/*
 * Cross-fades between the main screen content and an overlay, depending on whether the state's
 * sheet is visible. The two flags are exact opposites, so one side is shown while the other fades
 * out.
 */
package com.gardarel.earnings.transactions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable

class TransactionsVisibilityContent(
    private val state: TransactionsViewModel.UiState,
    private val helpPressed: () -> Unit
) {
    @Composable
    operator fun invoke() {
        val sheet = state.sheet
        // A null sheet counts as hidden, so the main screen shows when there is no sheet at all.
        val showScreen = sheet?.isVisible != true
        AnimatedVisibility(
            visible = showScreen,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            AnimatedScreenContent(state, helpPressed)
        }
        // True only when a sheet exists and is visible, the exact negation of showScreen.
        val showOverlay = sheet?.isVisible == true
        AnimatedVisibility(
            visible = showOverlay,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            AnimatedOverlayContent(state)
        }
    }
}
