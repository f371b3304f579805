package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import com.gardarel.appresources.Black
import com.gardarel.appresources.Gray60

/** More theme-aware colours of [AppColorPalette], picked from the current Material colours. */
fun AppColorPalette.textColor(colors: Colors): Color = colors.Black

fun AppColorPalette.iconTint(colors: Colors): Color = colors.Black

fun AppColorPalette.mutedColor(colors: Colors): Color = colors.Gray60

fun AppColorPalette.overlay(colors: Colors): Color = colors.Black
