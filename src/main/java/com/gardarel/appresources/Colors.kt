/*
 * Defines the app's Material color sets for the light and dark themes, plus theme-aware accessors
 * over a fixed palette of Static* colors. lightThemeColors and darkThemeColors fill the Material
 * slots. Each extension property on Colors reads that instance's isLight flag and returns one of
 * two static colors, so calling it on the active theme's Colors yields the matching shade. For the
 * palette hues, the dark branch reverses the scale of steps. No mutable state is involved; every
 * value is a top-level val or a getter computed on each access.
 */
package com.gardarel.appresources

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

/**
 * Unlike the Colors extensions below, this is a plain top-level value with no theme check. It
 * stays StaticGreen40 in both themes, while Colors.Green40 switches to StaticGreen50 in the dark
 * theme.
 */
val NeighborGreen = StaticGreen40

/**
 * All primary and secondary slots, variants included, use StaticBlue60, so NeighborBlue below
 * matches primary in this theme. Content on primary, secondary and error is white. The background
 * is a light gray, while the surface is pure white.
 */
val lightThemeColors = lightColors(
    primary = StaticBlue60,
    primaryVariant = StaticBlue60,
    secondary = StaticBlue60,
    secondaryVariant = StaticBlue60,
    onPrimary = StaticWhite100,
    onSecondary = StaticWhite100,
    error = StaticRed50,
    onError = StaticWhite100,
    background = StaticGray5,
    onBackground = StaticGray90,
    surface = StaticWhite100,
    onSurface = StaticBlack100
)

/**
 * Here blue moves one step (60 to 50) instead of mirroring, and error moves from Red50 to Red40.
 * The background is StaticBlack100, with surfaces lifted to StaticGray100. darkColors yields
 * isLight false, which is the flag every getter below checks.
 */
val darkThemeColors = darkColors(
    primary = StaticBlue50,
    primaryVariant = StaticBlue50,
    secondary = StaticBlue50,
    secondaryVariant = StaticBlue50,
    onPrimary = StaticWhite100,
    onSecondary = StaticWhite100,
    error = StaticRed40,
    onError = StaticWhite100,
    background = StaticBlack100,
    onBackground = StaticGray20,
    surface = StaticGray100,
    onSurface = StaticWhite100
)

/**
 * This is the generic form of the getters below, for one-off pairs that are not palette steps.
 * Both arguments are evaluated by the caller, and only the one matching isLight is returned. For
 * example, lightDarkColor(StaticGray5, StaticBlack100) on darkThemeColors gives StaticBlack100.
 */
fun Colors.lightDarkColor(
    lightThemeColor: Color,
    darkThemeColor: Color
) =
    if (isLight) lightThemeColor else darkThemeColor

/**
 * Steps 60 and 50 equal the primary of lightThemeColors and darkThemeColors, so this tracks
 * primary only while both definitions stay as they are.
 */
val Colors.NeighborBlue: Color
    get() = if (isLight) StaticBlue60 else StaticBlue50

/**
 * This is semantic, not literal: it returns StaticWhite100 in the dark theme, so content drawn
 * with it keeps contrast against a dark background.
 */
val Colors.Black: Color
    get() = if (isLight) StaticBlack100 else StaticWhite100

/**
 * This is the inverse of Black: in either theme the two return opposite static colors.
 */
val Colors.White: Color
    get() = if (isLight) StaticWhite100 else StaticBlack100

// Same in light and dark themes.
val Colors.Transparent: Color
    get() = StaticTransparent

// In the dark theme each shade maps to its mirrored step of the palette.
val Colors.Blue0: Color
    get() = if (isLight) StaticBlue0 else StaticBlue100

/**
 * The steps run 0, 5, 10, 20 up to 90 and 100, twelve in all. The mirror therefore goes by
 * position in that list, not by 100 minus the step: 5 is second from the start and maps to 90,
 * which is second from the end.
 */
val Colors.Blue5: Color
    get() = if (isLight) StaticBlue5 else StaticBlue90

val Colors.Blue10: Color
    get() = if (isLight) StaticBlue10 else StaticBlue80

val Colors.Blue20: Color
    get() = if (isLight) StaticBlue20 else StaticBlue70

val Colors.Blue30: Color
    get() = if (isLight) StaticBlue30 else StaticBlue60

val Colors.Blue40: Color
    get() = if (isLight) StaticBlue40 else StaticBlue50

val Colors.Blue50: Color
    get() = if (isLight) StaticBlue50 else StaticBlue40

val Colors.Blue60: Color
    get() = if (isLight) StaticBlue60 else StaticBlue30

val Colors.Blue70: Color
    get() = if (isLight) StaticBlue70 else StaticBlue20

val Colors.Blue80: Color
    get() = if (isLight) StaticBlue80 else StaticBlue10

val Colors.Blue90: Color
    get() = if (isLight) StaticBlue90 else StaticBlue5

val Colors.Blue100: Color
    get() = if (isLight) StaticBlue100 else StaticBlue0

val Colors.Gray0: Color
    get() = if (isLight) StaticGray0 else StaticGray100

val Colors.Gray5: Color
    get() = if (isLight) StaticGray5 else StaticGray90

val Colors.Gray10: Color
    get() = if (isLight) StaticGray10 else StaticGray80

val Colors.Gray20: Color
    get() = if (isLight) StaticGray20 else StaticGray70

val Colors.Gray30: Color
    get() = if (isLight) StaticGray30 else StaticGray60

/**
 * Gray40 and Gray50 are the middle pair of the list and swap with each other. In the dark theme
 * Gray40 reads StaticGray50, and Gray50 reads StaticGray40.
 */
val Colors.Gray40: Color
    get() = if (isLight) StaticGray40 else StaticGray50

val Colors.Gray50: Color
    get() = if (isLight) StaticGray50 else StaticGray40

val Colors.Gray60: Color
    get() = if (isLight) StaticGray60 else StaticGray30

val Colors.Gray70: Color
    get() = if (isLight) StaticGray70 else StaticGray20

val Colors.Gray80: Color
    get() = if (isLight) StaticGray80 else StaticGray10

val Colors.Gray90: Color
    get() = if (isLight) StaticGray90 else StaticGray5

val Colors.Gray100: Color
    get() = if (isLight) StaticGray100 else StaticGray0

/**
 * Green, Orange, Red and Yellow follow the same mirrored mapping as Blue and Gray, and each getter
 * reads isLight again on every access.
 */
val Colors.Green0: Color
    get() = if (isLight) StaticGreen0 else StaticGreen100

val Colors.Green5: Color
    get() = if (isLight) StaticGreen5 else StaticGreen90

val Colors.Green10: Color
    get() = if (isLight) StaticGreen10 else StaticGreen80

val Colors.Green20: Color
    get() = if (isLight) StaticGreen20 else StaticGreen70

val Colors.Green30: Color
    get() = if (isLight) StaticGreen30 else StaticGreen60

val Colors.Green40: Color
    get() = if (isLight) StaticGreen40 else StaticGreen50

val Colors.Green50: Color
    get() = if (isLight) StaticGreen50 else StaticGreen40

val Colors.Green60: Color
    get() = if (isLight) StaticGreen60 else StaticGreen30

val Colors.Green70: Color
    get() = if (isLight) StaticGreen70 else StaticGreen20

val Colors.Green80: Color
    get() = if (isLight) StaticGreen80 else StaticGreen10

val Colors.Green90: Color
    get() = if (isLight) StaticGreen90 else StaticGreen5

val Colors.Green100: Color
    get() = if (isLight) StaticGreen100 else StaticGreen0

val Colors.Orange0: Color
    get() = if (isLight) StaticOrange0 else StaticOrange100

val Colors.Orange5: Color
    get() = if (isLight) StaticOrange5 else StaticOrange90

val Colors.Orange10: Color
    get() = if (isLight) StaticOrange10 else StaticOrange80

val Colors.Orange20: Color
    get() = if (isLight) StaticOrange20 else StaticOrange70

val Colors.Orange30: Color
    get() = if (isLight) StaticOrange30 else StaticOrange60

val Colors.Orange40: Color
    get() = if (isLight) StaticOrange40 else StaticOrange50

val Colors.Orange50: Color
    get() = if (isLight) StaticOrange50 else StaticOrange40

val Colors.Orange60: Color
    get() = if (isLight) StaticOrange60 else StaticOrange30

val Colors.Orange70: Color
    get() = if (isLight) StaticOrange70 else StaticOrange20

val Colors.Orange80: Color
    get() = if (isLight) StaticOrange80 else StaticOrange10

val Colors.Orange90: Color
    get() = if (isLight) StaticOrange90 else StaticOrange5

val Colors.Orange100: Color
    get() = if (isLight) StaticOrange100 else StaticOrange0

/**
 * In the light theme Colors.Red50 equals the error slot. In the dark theme it returns StaticRed40,
 * which again equals that theme's error slot.
 */
val Colors.Red0: Color
    get() = if (isLight) StaticRed0 else StaticRed100

val Colors.Red5: Color
    get() = if (isLight) StaticRed5 else StaticRed90

val Colors.Red10: Color
    get() = if (isLight) StaticRed10 else StaticRed80

val Colors.Red20: Color
    get() = if (isLight) StaticRed20 else StaticRed70

val Colors.Red30: Color
    get() = if (isLight) StaticRed30 else StaticRed60

val Colors.Red40: Color
    get() = if (isLight) StaticRed40 else StaticRed50

val Colors.Red50: Color
    get() = if (isLight) StaticRed50 else StaticRed40

val Colors.Red60: Color
    get() = if (isLight) StaticRed60 else StaticRed30

val Colors.Red70: Color
    get() = if (isLight) StaticRed70 else StaticRed20

val Colors.Red80: Color
    get() = if (isLight) StaticRed80 else StaticRed10

val Colors.Red90: Color
    get() = if (isLight) StaticRed90 else StaticRed5

val Colors.Red100: Color
    get() = if (isLight) StaticRed100 else StaticRed0

val Colors.Yellow0: Color
    get() = if (isLight) StaticYellow0 else StaticYellow100

val Colors.Yellow5: Color
    get() = if (isLight) StaticYellow5 else StaticYellow90

val Colors.Yellow10: Color
    get() = if (isLight) StaticYellow10 else StaticYellow80

val Colors.Yellow20: Color
    get() = if (isLight) StaticYellow20 else StaticYellow70

val Colors.Yellow30: Color
    get() = if (isLight) StaticYellow30 else StaticYellow60

val Colors.Yellow40: Color
    get() = if (isLight) StaticYellow40 else StaticYellow50

val Colors.Yellow50: Color
    get() = if (isLight) StaticYellow50 else StaticYellow40

val Colors.Yellow60: Color
    get() = if (isLight) StaticYellow60 else StaticYellow30

val Colors.Yellow70: Color
    get() = if (isLight) StaticYellow70 else StaticYellow20

val Colors.Yellow80: Color
    get() = if (isLight) StaticYellow80 else StaticYellow10

val Colors.Yellow90: Color
    get() = if (isLight) StaticYellow90 else StaticYellow5

/**
 * This is the last step: in the dark theme Yellow100 returns StaticYellow0, the opposite extreme,
 * as the 0 and 100 steps do for every other hue.
 */
val Colors.Yellow100: Color
    get() = if (isLight) StaticYellow100 else StaticYellow0
