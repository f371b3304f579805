/*
 * Holds the app's text styles, each in the Inter family with a fixed size, weight, letter spacing
 * and line height; InterFont.textTheme maps many of them into Material slots for older screens.
 */
package app.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object Typography {
    private val fontFamily = InterFont.interFontFamily
    private val extraBold = FontWeight.W800
    private val regular = FontWeight.W400
    private val bold = FontWeight.W700
    private val semiBold = FontWeight.W600
    private val medium = FontWeight.W500

    /**
     * Several spacings equal a fixed share of the font size: here -1.6 sp is 0.04 × 40 sp, and
     * titleLarge's -0.126 sp is 0.007 × 18 sp.
     */
    val displayLarge = TextStyle(fontSize = 40.sp, fontWeight = extraBold, fontFamily = fontFamily, letterSpacing = (-1.6).sp, lineHeight = 41.sp)
    val displayMedium = TextStyle(fontSize = 30.sp, fontWeight = bold, fontFamily = fontFamily, letterSpacing = (-0.84).sp, lineHeight = 36.sp)
    /**
     * A copied style keeps its source's size, family and line height and overrides only weight and
     * spacing, so changing displayMedium's size also changes displaySmall; the same holds for
     * every copy below.
     */
    val displaySmall = displayMedium.copy(fontWeight = regular, letterSpacing = (-0.48).sp)
    val headlineLarge = TextStyle(fontSize = 26.sp, fontWeight = extraBold, fontFamily = fontFamily, letterSpacing = (-0.20800000000000002).sp, lineHeight = 35.sp)
    val headlineMedium = TextStyle(fontSize = 22.sp, fontWeight = extraBold, fontFamily = fontFamily, letterSpacing = (-0.176).sp, lineHeight = 30.sp)
    val headlineSmall = headlineMedium.copy(fontWeight = regular, letterSpacing = (-0.22).sp)
    val titleLarge = TextStyle(fontSize = 18.sp, fontWeight = bold, fontFamily = fontFamily, letterSpacing = (-0.126).sp, lineHeight = 25.sp)
    /**
     * Also read as Material's subtitle1, body1 and button through InterFont.textTheme, and as
     * AppTextStyles.regular for tabs that are not selected.
     */
    val titleMedium = titleLarge.copy(fontWeight = regular, letterSpacing = (-0.156).sp)
    val titleSmall = TextStyle(fontSize = 15.sp, fontWeight = semiBold, fontFamily = fontFamily, letterSpacing = (-0.015).sp, lineHeight = 21.sp)
    val bodyLarge = titleSmall.copy(fontWeight = regular, letterSpacing = (-0.052000000000000005).sp)
    val bodyMedium = TextStyle(fontSize = 13.sp, fontWeight = semiBold, fontFamily = fontFamily, letterSpacing = 0.156.sp, lineHeight = 17.sp)
    val bodySmall = bodyMedium.copy(fontWeight = regular, letterSpacing = (-0.156).sp)
    val labelLarge = TextStyle(fontSize = 11.sp, fontWeight = medium, fontFamily = fontFamily, letterSpacing = 0.2.sp, lineHeight = 15.sp)
    /**
     * Unlike the other copies, it keeps its source's letter spacing of 0.2 sp.
     */
    val labelRegular = labelLarge.copy(fontWeight = regular)
    val labelSmall = TextStyle(fontSize = 10.sp, fontWeight = medium, fontFamily = fontFamily, letterSpacing = 0.35.sp, lineHeight = 13.sp)
}
