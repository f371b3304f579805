package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import com.gardarel.appresources.Black

/**
 * Theme-aware colours (text, icons, borders) picked from the current Material colours.
 */
object AppColorPalette {
    fun textPrimary(colors: Colors): Color = colors.Black
    fun text(colors: Colors): Color = colors.onSurface
    fun icon(colors: Colors): Color = colors.onSurface
    fun placeholder(colors: Colors): Color = colors.onSurface.copy(alpha = 0.4f)
    fun background(colors: Colors): Color = colors.onSurface.copy(alpha = 0.2f)
    fun divider(colors: Colors): Color = colors.onSurface.copy(alpha = 0.12f)
    fun infoIcon(colors: Colors): Color = colors.primary
}
