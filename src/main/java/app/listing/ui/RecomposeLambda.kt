package app.listing.ui

import androidx.compose.runtime.Composable
import m1.l0_2

// Recomposition callback that redraws the reservation list with the same arguments.
private fun RecomposeLambda(
    content: ScreenState.LoadedScreenState,
    modifier: l0_2
): @Composable () -> Unit =
    { ReservationList(modifier, content) }
