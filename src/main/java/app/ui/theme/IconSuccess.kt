package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import com.gardarel.appresources.Green40

/** Tint of an icon that confirms success, picked from the current Material colours. */
fun AppColorPalette.iconSuccess(colors: Colors): Color = colors.Green40
