package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

// Colours of the listing questionnaire's size suggestions.

fun AppColorPalette.titleTextColor(colors: Colors): Color = colors.onSurface
fun AppColorPalette.optionTextColor(colors: Colors): Color = colors.primary
