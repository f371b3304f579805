/*
 * Shows an error card as a full-width surface with a 1 dp primary-coloured border in the theme's
 * small shape. The card's message and retry action are passed unchanged to ErrorRetryView, which
 * sits centred inside.
 */
package app.assessment

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.ErrorMessages.ErrorRetryView
import app.di.viewmodel.TopHostViewModel.ScreenItem
import app.ui.theme.primary
import app.ui.theme.AppColorPalette

@Composable
fun ErrorScreen(error: ScreenItem.ErrorCard) {
    Surface(
        modifier = Modifier.fillMaxWidth().border(
            1.dp,
            AppColorPalette.primary(MaterialTheme.colors),
            MaterialTheme.shapes.small
        ),
    ) {
        Box {
            // Modifier.align comes from the Box scope, so the column is centred in the Box while
            // still filling its width.
            Column(modifier = Modifier.align(Alignment.Center).fillMaxWidth()) {
                ErrorRetryView(error.errorMessage, error.retryClickAction)
            }
        }
    }
}
