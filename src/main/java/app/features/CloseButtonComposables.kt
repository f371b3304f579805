/*
 * A stored composable lambda that only renders CloseButtonLambda, so it can be handed over as a
 * slot.
 */
package app.features

import androidx.compose.runtime.Composable

val onCancellationRequested = @Composable {
    CloseButtonLambda()
}
