/*
 * Adds search home colours as AppColorPalette extensions in two sets: the ColorScheme ones return
 * Material 3 roles, so they follow the scheme, and the Colors ones return named tokens.
 */
package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import com.gardarel.appresources.Black
import com.gardarel.appresources.Gray10
import com.gardarel.appresources.Gray70
import com.gardarel.appresources.Yellow50

/** The search home's colours (Material 3 screens), and its reviews' and predictions' (Material screens). */
fun AppColorPalette.textColor(colors: ColorScheme): Color = colors.onSurface

/**
 * Overloads iconColor(Colors) by parameter type: a ColorScheme argument picks this onSurface
 * version, a Colors argument the Black token one.
 */
fun AppColorPalette.iconColor(colors: ColorScheme): Color = colors.onSurface

fun AppColorPalette.secondaryTextColor(colors: ColorScheme): Color = colors.onSurfaceVariant

fun AppColorPalette.accentColor(colors: ColorScheme): Color = colors.primary

fun AppColorPalette.accent(colors: ColorScheme): Color = colors.primary

/**
 * Returns onSurface, like textColor and onSurface here.
 */
fun AppColorPalette.primary(colors: ColorScheme): Color = colors.onSurface

fun AppColorPalette.onSurface(colors: ColorScheme): Color = colors.onSurface

fun AppColorPalette.secondary(colors: ColorScheme): Color = colors.onSurfaceVariant

fun AppColorPalette.subtle(colors: ColorScheme): Color = colors.outline

fun AppColorPalette.avatarBackground(colors: Colors): Color = colors.Gray10

fun AppColorPalette.nameColor(colors: Colors): Color = colors.Black

fun AppColorPalette.commentColor(colors: Colors): Color = colors.Gray70

/**
 * Same Yellow50 token as rating in PaletteRoles and ratingStar in SearchMapPalette.
 */
fun AppColorPalette.starColor(colors: Colors): Color = colors.Yellow50

/**
 * Avatar background and icon background share the Gray10 token.
 */
fun AppColorPalette.iconBackgroundColor(colors: Colors): Color = colors.Gray10

fun AppColorPalette.iconTintColor(colors: Colors): Color = colors.Black

fun AppColorPalette.listTextColor(colors: Colors): Color = colors.Black
