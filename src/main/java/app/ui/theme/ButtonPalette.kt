package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** Background and label colours of a filled button, picked from the current Material colours. */
fun AppColorPalette.buttonColor(colors: Colors): Color = colors.primary

fun AppColorPalette.buttonTextColor(colors: Colors): Color = colors.onPrimary
