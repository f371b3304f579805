package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import com.gardarel.appresources.NeighborBlue

/** The colour of a link inside text. */
fun AppColorPalette.linkText(colors: Colors): Color = colors.NeighborBlue
