package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** Fixed palette colours (app.ui.theme.ColorPalette values), the same in light and dark themes. */
fun ColorScheme.gray900(): Color = Color(0xFF4C5057)

fun ColorScheme.green500(): Color = Color(0xFF30D0AC)

fun ColorScheme.white(): Color = Color(0xFFFFFFFF)
