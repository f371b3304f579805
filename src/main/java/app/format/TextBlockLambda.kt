/*
 * Composable slot that shows renewal info for the text and enabled flag fixed at construction.
 */
package app.format

import androidx.compose.runtime.Composable

internal class TextBlockLambda(
    private val text: String,
    private val enabled: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        showRenewalInfo(text = text, enabled = enabled)
    }
}
