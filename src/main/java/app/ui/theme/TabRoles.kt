package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import com.gardarel.appresources.NeighborBlue

/** Tab-row roles of [AppColorPalette], picked from the current Material colours. */
fun AppColorPalette.tabBackground(colors: Colors): Color = colors.surface

fun AppColorPalette.tabIndicator(colors: Colors): Color = colors.NeighborBlue

fun AppColorPalette.highlightedTextColor(colors: Colors): Color = colors.NeighborBlue
