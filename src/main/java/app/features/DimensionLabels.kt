/*
 * Stored composable lambdas that each render one length or width label or icon, so they can be
 * passed as slots.
 */
package app.features

import androidx.compose.runtime.Composable

val onItemSelected = @Composable {
    LengthLabel()
}
val onRegisterSessionInterruptionCallback = @Composable {
    LengthIcon()
}
val onEnumSchemaModified = @Composable {
    WidthLabel()
}
val onSwitchToExistingSession = @Composable {
    WidthIcon()
}
