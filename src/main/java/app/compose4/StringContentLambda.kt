/*
 * A composable tab label that passes an already resolved string, with style and enabled, to
 * ReservationTabs.TabLabelWithBadge.
 */
package app.compose4

import androidx.compose.runtime.Composable

class StringContentLambda(
    private val style: Int,
    private val text: String,
    private val enabled: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ReservationTabs.TabLabelWithBadge(text, style, enabled)
    }
}
