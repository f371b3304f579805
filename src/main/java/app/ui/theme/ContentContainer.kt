package app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.gardarel.appresources.NeighborComponentShapes
import com.gardarel.appresources.darkThemeColors
import com.gardarel.appresources.lightThemeColors

/**
 * Wraps content in the app theme. Pass isDark to choose a palette instead of using isSystemInDarkTheme().
 */
@Composable
fun ContentContainer(
    isDark: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    MaterialTheme(
        colors = if (isDark) darkThemeColors else lightThemeColors,
        typography = InterFont.textTheme,
        shapes = NeighborComponentShapes,
        content = content
    )
}
