package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import com.gardarel.appresources.StaticGreen70

/** The earnings page's colours (Material 3): its total, amounts and success banner. */
fun AppColorPalette.primaryTextColor(colors: ColorScheme): Color = colors.onSurface

fun AppColorPalette.successContentColor(colors: ColorScheme): Color = StaticGreen70
