/*
 * Holds typography settings: three font weights, a size multiplier, six font sizes and nullable
 * font families; as a data class it gets value equality and copy().
 */
package app.typography

import g4.u_2

internal data class StripeTypography(
    val fontWeightNormal: Int,
    val fontWeightMedium: Int,
    val fontWeightBold: Int,
    val fontSizeMultiplier: Float,
    val xxSmallFontSize: u_2,
    val xSmallFontSize: u_2,
    val smallFontSize: u_2,
    val mediumFontSize: u_2,
    val largeFontSize: u_2,
    val xLargeFontSize: u_2,
    val fontFamily: Int?,
    val body1FontFamily: x3.k_2?,
    val body2FontFamily: x3.k_2?,
    val h4FontFamily: x3.k_2?,
    val h5FontFamily: x3.k_2?,
    val h6FontFamily: x3.k_2?,
    val subtitle1FontFamily: x3.k_2?,
    val captionFontFamily: x3.k_2?,
)
