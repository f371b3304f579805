package app.listing.ui

import androidx.compose.runtime.Composable

internal class FlagLabelLambda(
    private val enabled: Boolean,
    private val label: String
) {
    /**
     * Passes the captured label and enabled flag straight to StartDateWithValreBex.
     */
    @Composable
    operator fun invoke() {
        StartDateWithValreBex(
            label = label,
            enabled = enabled
        )
    }
}
