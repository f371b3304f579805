/*
 * Composable callable that shows an error banner for an ErrorCard, passing its message and retry
 * callback, with 16 dp horizontal padding.
 */
package app.rental.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PromptBodyItem(private val section: ErrorCard) {
    @Composable
    operator fun invoke() {
        ErrorBanner(
            message = (section).message,
            onRetryClicked = (section).onRetryClicked,
            modifier = Modifier.padding(
                horizontal = 16.dp,
            )
        )
    }
}
