/*
 * Declares a fixed color palette as top-level Compose Color constants: transparent, white and
 * black, then blue, gray, green, orange, red and yellow scales keyed by a numeric step suffix.
 * Nothing here reads the current theme, so these values stay the same in light and dark mode
 * unless a caller picks different entries. Each hue has twelve steps from 0 to 100, and gray has
 * thirteen with an extra 95.
 */
package com.gardarel.appresources

import androidx.compose.ui.graphics.Color

/**
 * Color(Long) reads the literal as 0xAARRGGBB, so a zero alpha byte makes this fully transparent
 * whatever the color channels hold.
 */
val StaticTransparent: Color = Color(0x00000000)
/**
 * The FF alpha byte here and in every constant below makes these colors fully opaque.
 */
val StaticWhite100: Color = Color(0xFFFFFFFF)
val StaticBlack100: Color = Color(0xFF000000)

// Blue
val StaticBlue0: Color = Color(0xFFF7FBFF)
/**
 * Blue steps go 0, 5, 10, then every ten up to 100; green, orange, red and yellow follow the same
 * suffix pattern.
 */
val StaticBlue5: Color = Color(0xFFE0F3FF)
val StaticBlue10: Color = Color(0xFFC7EBFF)
val StaticBlue20: Color = Color(0xFF95D5FF)
val StaticBlue30: Color = Color(0xFF61BDFF)
val StaticBlue40: Color = Color(0xFF2EA4FF)
val StaticBlue50: Color = Color(0xFF028BFF)
val StaticBlue60: Color = Color(0xFF0079E1)
val StaticBlue70: Color = Color(0xFF0067C0)
val StaticBlue80: Color = Color(0xFF00559E)
val StaticBlue90: Color = Color(0xFF00427B)
val StaticBlue100: Color = Color(0xFF013059)

// Gray
val StaticGray0: Color = Color(0xFFFAFAFC)
val StaticGray5: Color = Color(0xFFF4F4F7)
val StaticGray10: Color = Color(0xFFEBECF0)
val StaticGray20: Color = Color(0xFFDFE1E6)
val StaticGray30: Color = Color(0xFFC3C7CE)
val StaticGray40: Color = Color(0xFFB5BAC1)
val StaticGray50: Color = Color(0xFF9BA0A8)
val StaticGray60: Color = Color(0xFF7E858F)
val StaticGray70: Color = Color(0xFF656A72)
val StaticGray80: Color = Color(0xFF4C5057)
val StaticGray90: Color = Color(0xFF343639)
/**
 * Gray alone has a 95 step between 90 and 100.
 */
val StaticGray95: Color = Color(0xFF292B2E)
val StaticGray100: Color = Color(0xFF1E1F21)

// Green
val StaticGreen0: Color = Color(0xFFEDFCF9)
val StaticGreen5: Color = Color(0xFFD4FAF0)
val StaticGreen10: Color = Color(0xFFBBF7E8)
val StaticGreen20: Color = Color(0xFF91EAD5)
val StaticGreen30: Color = Color(0xFF62DDC1)
val StaticGreen40: Color = Color(0xFF30D0AC)
val StaticGreen50: Color = Color(0xFF19B693)
val StaticGreen60: Color = Color(0xFF079C7B)
val StaticGreen70: Color = Color(0xFF008265)
val StaticGreen80: Color = Color(0xFF006751)
val StaticGreen90: Color = Color(0xFF004D3C)
val StaticGreen100: Color = Color(0xFF003328)

// Orange
val StaticOrange0: Color = Color(0xFFFFF8EA)
val StaticOrange5: Color = Color(0xFFFFECBF)
val StaticOrange10: Color = Color(0xFFFFE193)
val StaticOrange20: Color = Color(0xFFFFC949)
val StaticOrange30: Color = Color(0xFFFFAE00)
val StaticOrange40: Color = Color(0xFFF09B00)
val StaticOrange50: Color = Color(0xFFDD8600)
val StaticOrange60: Color = Color(0xFFC67000)
val StaticOrange70: Color = Color(0xFFAC5B00)
val StaticOrange80: Color = Color(0xFF904700)
val StaticOrange90: Color = Color(0xFF743500)
val StaticOrange100: Color = Color(0xFF592500)

// Red
val StaticRed0: Color = Color(0xFFFFF3F1)
val StaticRed5: Color = Color(0xFFFFE5DE)
val StaticRed10: Color = Color(0xFFFFD6CA)
val StaticRed20: Color = Color(0xFFFFB29D)
val StaticRed30: Color = Color(0xFFFF9174)
val StaticRed40: Color = Color(0xFFFF7452)
val StaticRed50: Color = Color(0xFFED5933)
val StaticRed60: Color = Color(0xFFD8431D)
val StaticRed70: Color = Color(0xFFBD230E)
val StaticRed80: Color = Color(0xFF9F2505)
val StaticRed90: Color = Color(0xFF7C1B00)
val StaticRed100: Color = Color(0xFF591300)

// Yellow
val StaticYellow0: Color = Color(0xFFFFF8D1)
val StaticYellow5: Color = Color(0xFFFFF18F)
val StaticYellow10: Color = Color(0xFFFFEB4B)
val StaticYellow20: Color = Color(0xFFFFD600)
val StaticYellow30: Color = Color(0xFFE5B70E)
val StaticYellow40: Color = Color(0xFFCC9C19)
val StaticYellow50: Color = Color(0xFFB38422)
val StaticYellow60: Color = Color(0xFF996F28)
val StaticYellow70: Color = Color(0xFF805C2B)
val StaticYellow80: Color = Color(0xFF664A2B)
val StaticYellow90: Color = Color(0xFF4D3927)
/**
 * Each constant is a plain top-level val, so it can be used outside any composable, unlike values
 * read from MaterialTheme.
 */
val StaticYellow100: Color = Color(0xFF33271F)
