/*
 * Two Material 3 ColorScheme lookups, for screen backgrounds and dividers.
 */
package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

fun ColorScheme.backgroundColor(): Color = background

fun ColorScheme.dividerColor(): Color = outlineVariant
