/*
 * Defines the app's shared Compose text styles as fixed TextStyle values. Sizes step down from
 * 40sp for h1 to 10sp for tiny, and letter spacing rises from -0.04sp to 0.03sp as text gets
 * smaller. Subhead styles use heavier weights (ExtraBold, Bold, SemiBold), while body styles are
 * always Normal.
 */
package com.gardarel.appresources

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object NeighborTypography {
    /**
     * Every style reads this one family, so changing it changes the font of all of them at once.
     */
    private val defaultFontFamily: FontFamily = interFontFamily

    /**
     * The line height of 41sp is barely above the 40sp size, which keeps multi-line headings
     * tight.
     */
    val h1 = TextStyle(
        fontSize = 40.sp,
        lineHeight = 41.sp,
        fontFamily = defaultFontFamily,
        fontWeight = FontWeight.ExtraBold,
        letterSpacing = (-0.04).sp
    )
    val h2Bold = TextStyle(
        fontSize = 30.sp,
        lineHeight = 36.sp,
        fontFamily = defaultFontFamily,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.03).sp
    )
    /**
     * Identical to h3. Editing one does not update the other.
     */
    val h2Normal = TextStyle(
        fontSize = 30.sp,
        lineHeight = 36.sp,
        fontFamily = defaultFontFamily,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.03).sp
    )
    val h3 = TextStyle(
        fontSize = 30.sp,
        lineHeight = 36.sp,
        fontFamily = defaultFontFamily,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.03).sp
    )
    /**
     * Shares its 22sp size with body1, but its line height is 30sp against body1's 29.7sp.
     */
    val subhead1 = TextStyle(
        fontSize = 22.sp,
        lineHeight = 30.sp,
        fontFamily = defaultFontFamily,
        fontWeight = FontWeight.ExtraBold,
        letterSpacing = (-0.01).sp
    )
    /**
     * 29.7sp is the 22sp size times 1.35, which is why this is the only fractional line height.
     */
    val body1 = TextStyle(
        fontSize = 22.sp,
        lineHeight = 29.7.sp,
        fontFamily = defaultFontFamily,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.01).sp
    )
    /**
     * Each Subhead/Body pair shares size and line height and differs in weight. body4 also differs
     * from subhead4 in spacing (0.012 vs 0.01).
     */
    val subhead2 = TextStyle(
        fontSize = 18.sp,
        lineHeight = 25.sp,
        fontFamily = defaultFontFamily,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.01).sp
    )
    /**
     * Matches subhead2 in size, line height and spacing, and differs only in its Normal weight.
     */
    val body2 = TextStyle(
        fontSize = 18.sp,
        lineHeight = 25.sp,
        fontFamily = defaultFontFamily,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.01).sp
    )
    /**
     * Spacing is zero from this size down to body3, where the styles switch from negative to
     * positive spacing.
     */
    val subhead3 = TextStyle(
        fontSize = 15.sp,
        lineHeight = 21.sp,
        fontFamily = defaultFontFamily,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.sp
    )
    val body3 = TextStyle(
        fontSize = 15.sp,
        lineHeight = 21.sp,
        fontFamily = defaultFontFamily,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp
    )
    /**
     * This is SemiBold with 0.01sp spacing, while body4 at the same size uses 0.012sp.
     */
    val subhead4 = TextStyle(
        fontSize = 13.sp,
        lineHeight = 17.sp,
        fontFamily = defaultFontFamily,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.01.sp
    )
    val body4 = TextStyle(
        fontSize = 13.sp,
        lineHeight = 17.sp,
        fontFamily = defaultFontFamily,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.012.sp
    )
    /**
     * Medium weight with positive spacing loosens the letters at this small size.
     */
    val micro = TextStyle(
        fontSize = 11.sp,
        lineHeight = 15.sp,
        fontFamily = defaultFontFamily,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.02.sp
    )
    /**
     * This is the smallest style, at 10sp with a 13sp line height and the widest spacing, 0.03sp.
     */
    val tiny = TextStyle(
        fontSize = 10.sp,
        lineHeight = 13.sp,
        fontFamily = defaultFontFamily,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.03.sp
    )
}
