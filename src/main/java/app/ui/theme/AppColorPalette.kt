/*
 * Collects colour roles for Material screens in one object: most roles are functions of the passed
 * Colors that return a Material role, an alpha-scaled onSurface or a named token, while the three
 * panel colours are fixed ARGB values.
 */
package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import com.gardarel.appresources.Black
import com.gardarel.appresources.Blue5
import com.gardarel.appresources.Gray10
import com.gardarel.appresources.Gray60
import com.gardarel.appresources.Gray70
import com.gardarel.appresources.Green5
import com.gardarel.appresources.Green70
import com.gardarel.appresources.NeighborBlue

/**
 * Theme-aware colours (text, icons, borders, badges) picked from the current Material colours.
 */
object AppColorPalette {
    // The restrictions step's reminder panel: its text and icon, fill and border.
    val neutralDark: Color = Color(0xFF1F2933)
    /**
     * Like neutralDark, these ignore the theme, so the panel keeps the same fill and border in
     * light and dark mode.
     */
    val warningBackground: Color = Color(0xFFFFF8E1)
    val warningBorder: Color = Color(0xFFF9A825)
    fun textPrimary(colors: Colors): Color = colors.Black
    fun text(colors: Colors): Color = colors.onSurface
    fun icon(colors: Colors): Color = colors.onSurface
    /**
     * Derived from onSurface at 40%, 20% and 12% opacity, so these three follow the theme: on a
     * black onSurface, divider is black at alpha 0.12.
     */
    fun placeholder(colors: Colors): Color = colors.onSurface.copy(alpha = 0.4f)
    fun background(colors: Colors): Color = colors.onSurface.copy(alpha = 0.2f)
    fun divider(colors: Colors): Color = colors.onSurface.copy(alpha = 0.12f)
    fun infoIcon(colors: Colors): Color = colors.primary
    fun textSecondary(colors: Colors): Color = colors.Gray70
    fun iconPrimary(colors: Colors): Color = colors.Black
    fun iconSecondary(colors: Colors): Color = colors.Gray60
    fun accent(colors: Colors): Color = colors.NeighborBlue
    fun safetyAccent(colors: Colors): Color = colors.Green70
    fun easeAccent(colors: Colors): Color = colors.NeighborBlue
    fun accentBackground(colors: Colors): Color = colors.Blue5
    fun highlight(colors: Colors): Color = colors.Green70
    fun highlightBackground(colors: Colors): Color = colors.Green5
}
