package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import com.gardarel.appresources.Black

/**
 * Theme-aware text colours picked from the current Material colours.
 */
object AppColorPalette {
    fun textPrimary(colors: Colors): Color = colors.Black
}
