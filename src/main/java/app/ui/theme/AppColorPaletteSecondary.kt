package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import com.gardarel.appresources.Black
import com.gardarel.appresources.Gray60

// Members of AppColorPalette used by the pricing info sheet.
fun AppColorPalette.iconColor(colors: Colors): Color = colors.Black

fun AppColorPalette.textSecondary(colors: Colors): Color = colors.Gray60
