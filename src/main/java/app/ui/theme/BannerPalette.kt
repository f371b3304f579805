package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import com.gardarel.appresources.Black
import com.gardarel.appresources.Gray20

/** The banner's text colour. */
fun AppColorPalette.colorOf(colors: Colors): Color = colors.Black

/** The banner card's border colour. */
fun AppColorPalette.borderColorOf(colors: Colors): Color = colors.Gray20
