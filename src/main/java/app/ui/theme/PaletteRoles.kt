/*
 * Adds general colour roles to AppColorPalette as extensions on Colors; errorText returns the
 * theme's error role and feeds textError in ReviewPromptTokens, while the rest return named
 * tokens.
 */
package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import com.gardarel.appresources.Black
import com.gardarel.appresources.Gray10
import com.gardarel.appresources.Gray20
import com.gardarel.appresources.Gray5
import com.gardarel.appresources.Gray50
import com.gardarel.appresources.Gray70
import com.gardarel.appresources.NeighborBlue
import com.gardarel.appresources.Yellow50

/** More roles of [AppColorPalette], picked from the current Material colours. */
fun AppColorPalette.errorText(colors: Colors): Color = colors.error

fun AppColorPalette.accent(colors: Colors): Color = colors.NeighborBlue

fun AppColorPalette.rating(colors: Colors): Color = colors.Yellow50

fun AppColorPalette.outline(colors: Colors): Color = colors.Gray20

/**
 * TaxTokens' Colors.dividerColor reads this, so the tax page's dividers follow it; the object's
 * own divider is a separate, alpha-scaled onSurface.
 */
fun AppColorPalette.dividerColor(colors: Colors): Color = colors.Gray10

/**
 * Unselected options use the Gray5 fill and Gray70 text.
 */
fun AppColorPalette.unselectedBackground(colors: Colors): Color = colors.Gray5

fun AppColorPalette.titleText(colors: Colors): Color = colors.Black

fun AppColorPalette.descriptionText(colors: Colors): Color = colors.Gray70

fun AppColorPalette.hintText(colors: Colors): Color = colors.Gray50

/**
 * Selected background and selected text both give the NeighborBlue token.
 */
fun AppColorPalette.selectedBackground(colors: Colors): Color = colors.NeighborBlue

fun AppColorPalette.selectedText(colors: Colors): Color = colors.NeighborBlue

fun AppColorPalette.unselectedText(colors: Colors): Color = colors.Gray70
