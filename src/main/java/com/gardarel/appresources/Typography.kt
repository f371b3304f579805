package com.gardarel.appresources

import androidx.compose.material.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.gardarel.js.R

/**
 * One Font per weight lets any FontWeight resolve to the matching Inter file.
 */
val interFontFamily = FontFamily(
    Font(R.font.inter_thin, FontWeight.Thin),
    Font(R.font.inter_extra_light, FontWeight.ExtraLight),
    Font(R.font.inter_light, FontWeight.Light),
    Font(R.font.inter_regular, FontWeight.Normal),
    Font(R.font.inter_medium, FontWeight.Medium),
    Font(R.font.inter_semi_bold, FontWeight.SemiBold),
    Font(R.font.inter_bold, FontWeight.Bold),
    Font(R.font.inter_extra_bold, FontWeight.ExtraBold),
    Font(R.font.inter_black, FontWeight.Black),
)

/**
 * Slots not listed keep Material defaults but still use Inter through defaultFontFamily; body1,
 * subtitle1 and button share one style. Built on first use, so that NeighborTypography, which
 * reads interFontFamily, can be the first of the two to load.
 */
val NeighborMaterialTypography by lazy { Typography(
    defaultFontFamily = interFontFamily,
    h3 = NeighborTypography.h1,
    h4 = NeighborTypography.h2Bold,
    subtitle1 = NeighborTypography.body2,
    subtitle2 = NeighborTypography.subhead3,
    body1 = NeighborTypography.body2,
    body2 = NeighborTypography.body3,
    button = NeighborTypography.body2,
    caption = NeighborTypography.micro,
    overline = NeighborTypography.tiny,
) }
