/*
 * Supplies the Inter font family, with one font resource for each weight from Thin to Black, and a
 * Material (version 1) typography whose named slots take the app's own Typography styles, so older
 * Material screens draw the same text as the rest of the app.
 */
package app.ui.theme

import androidx.compose.material.Typography as MaterialTypography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.gardarel.js.R

object InterFont {
    /**
     * A style asking for one of these nine weights gets the matching Inter file.
     */
    val interFontFamily = FontFamily(
        Font(R.font.inter_thin, FontWeight.Thin), Font(R.font.inter_extra_light, FontWeight.ExtraLight),
        Font(R.font.inter_light, FontWeight.Light), Font(R.font.inter_regular, FontWeight.Normal),
        Font(R.font.inter_medium, FontWeight.Medium), Font(R.font.inter_semi_bold, FontWeight.SemiBold),
        Font(R.font.inter_bold, FontWeight.Bold), Font(R.font.inter_extra_bold, FontWeight.ExtraBold),
        Font(R.font.inter_black, FontWeight.Black)
    )
    // Built on first read, so Typography (which reads interFontFamily) may load before or after this object.
    val textTheme by lazy {
        // body1 and button both reuse titleMedium; slots not named here keep Material's defaults,
        // which take interFontFamily because they set no family of their own.
        MaterialTypography(
            defaultFontFamily = interFontFamily, h3 = Typography.displayLarge, h4 = Typography.displayMedium,
            subtitle1 = Typography.titleMedium, subtitle2 = Typography.titleSmall, body1 = Typography.titleMedium,
            body2 = Typography.bodyLarge, button = Typography.titleMedium, caption = Typography.labelLarge,
            overline = Typography.labelSmall
        )
    }
}
