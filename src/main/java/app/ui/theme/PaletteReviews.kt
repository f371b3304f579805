/*
 * Adds rental screen colour and type roles: palette functions of Colors, a ColorScheme mapping for
 * secondary text, and two Typography aliases for headlineMedium and bodyLarge.
 */
package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.gardarel.appresources.Black
import com.gardarel.appresources.Gray10
import com.gardarel.appresources.Gray30
import com.gardarel.appresources.Gray70
import com.gardarel.appresources.NeighborBlue

// Members of the palette and type scale that the rental screens (review, protection, payments) use.
fun AppColorPalette.backgroundColor(colors: Colors): Color = colors.background

/**
 * Same as backgroundColor: both read the theme's background role.
 */
fun AppColorPalette.screenBackground(colors: Colors): Color = colors.background

/**
 * Colors.imageBackground in ReviewPromptTokens reads this, so the review prompt changes with it.
 */
fun AppColorPalette.imageBackground(colors: Colors): Color = colors.Gray10

/**
 * bodyText, fieldLabelColor and bodyColor all give the Gray70 token.
 */
fun AppColorPalette.bodyText(colors: Colors): Color = colors.Gray70

/**
 * Uses the theme's error role rather than a fixed token.
 */
fun AppColorPalette.footerText(colors: Colors): Color = colors.error

fun AppColorPalette.titleColor(colors: Colors): Color = colors.Black

fun AppColorPalette.fieldLabelColor(colors: Colors): Color = colors.Gray70

fun AppColorPalette.bodyColor(colors: Colors): Color = colors.Gray70

fun AppColorPalette.starOutlineActive(colors: Colors): Color = colors.NeighborBlue

fun AppColorPalette.starOutlineInactive(colors: Colors): Color = colors.Gray30

/** The colour of secondary text in Material 3 screens. */
fun ColorScheme.toColor(): Color = onSurfaceVariant

val Typography.headline: TextStyle get() = headlineMedium

val Typography.body: TextStyle get() = bodyLarge
