/*
 * Composable slot for animated content that renders the given string as single themed text in the
 * body-large style and ends it with an ellipsis when it overflows.
 */
package app.listing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.ui.theme.AppColorPalette
import app.ui.theme.AppTypography

object AnimatedTextComposable : @Composable (AnimatedContentScope, String) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, text: String) {
        // The color comes from the app palette, resolved against the current MaterialTheme colors.
        Text(
            text = text,
            color = AppColorPalette.textColor(MaterialTheme.colors),
            overflow = TextOverflow.Ellipsis,
            style = AppTypography.bodyLarge
        )
    }
}
