/*
 * Supplies a composable modifier extension that draws a 1 dp circular border around its target in
 * the theme's outline colour at 25% opacity.
 */
package app.button

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColorPalette

internal val conditionalBorderModifier: @Composable Modifier.() -> Modifier = {
    border(
        1.dp,
        AppColorPalette.outline(MaterialTheme.colors).copy(alpha = 0.25f),
        CircleShape,
    )
}
