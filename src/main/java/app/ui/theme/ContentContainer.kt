package app.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Wraps content in the app theme. Pass isDark to choose a palette instead of using isDarkMode().
 */
@Composable
fun ContentContainer(
    isDark: Boolean = isDarkMode(),
    content: @Composable () -> Unit,
) {
    MaterialTheme(
        colors = if (isDark) AppColorPalette.darkColors else AppColorPalette.lightColors,
        typography = InterFont.defaultTextStyle,
        shapes = AppShapes.roundedShape,
        content = content
    )
}
