/*
 * Wraps the observed screen state so the Scaffold content lambda can call it. While the state is
 * still null, nothing is drawn.
 */
package com.gardarel.listings.reservation.decline

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class DeclineScreenContent(
    private val screenState: State<DeclineReservationViewModel.ScreenState?>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val state = screenState.value
        if (state != null) {
            SolsaVikScreen(screenState = state)
        }
    }
}
