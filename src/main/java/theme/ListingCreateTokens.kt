/*
 * Gives the listing-creation and price-step screens named colours and typography aliases, each
 * read through a getter on every access. Only surfacePrimary and backgroundPrimary follow the
 * theme's surface colour, and the others name palette colours.
 */
package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.theme.Typography
import com.gardarel.appresources.Gray10
import com.gardarel.appresources.Gray20
import com.gardarel.appresources.Gray5
import com.gardarel.appresources.Gray60
import com.gardarel.appresources.Gray70
import com.gardarel.appresources.StaticBlack100
import com.gardarel.appresources.StaticBlue40
import com.gardarel.appresources.StaticBlue5
import com.gardarel.appresources.StaticBlue70
import com.gardarel.appresources.StaticWhite100

// Colours and text styles of the listing questionnaire's Compose screens.

val Colors.surfacePrimary: Color get() = surface
/**
 * The same black at alpha 0 and 0.6 gives the two ends of a scrim, from transparent to 60% black.
 */
val scrimStartColor: Color get() = StaticBlack100.copy(alpha = 0f)
val scrimEndColor: Color get() = StaticBlack100.copy(alpha = 0.6f)
val onScrimTextColor: Color get() = StaticWhite100
val headingTextStyle: TextStyle get() = Typography.headlineSmall

// The price step's colours and text styles.
val Colors.backgroundPrimary: Color get() = surface
val Colors.backgroundSecondary: Color get() = Gray5
val Colors.borderPrimary: Color get() = Gray20
val Colors.borderTertiary: Color get() = Gray10
val Colors.textTertiary: Color get() = Gray60
val Colors.textSubdued: Color get() = Gray70

/**
 * Aliases for app Typography roles. title2Larger is headlineMedium, one step above title2's
 * titleLarge.
 */
object NMTypography {
    val title2Larger: TextStyle get() = Typography.headlineMedium
    val title2: TextStyle get() = Typography.titleLarge
    val title3: TextStyle get() = Typography.titleSmall
    val subtitle: TextStyle get() = Typography.titleMedium
    val body: TextStyle get() = Typography.bodyLarge
    val caption: TextStyle get() = Typography.bodySmall
}

/**
 * Colours that ignore the theme. SmartPriceOptOutBannerScrim and DialogDarkFont are the same
 * opaque black.
 */
object NeighborColors {
    val BannerBackground: Color get() = StaticBlue5
    val BannerTitleColor: Color get() = StaticBlue70
    val SmartPriceOptOutBannerScrim: Color get() = StaticBlack100
    val DialogDarkFont: Color get() = StaticBlack100
    val ActiveIcon: Color get() = StaticBlue40
}
