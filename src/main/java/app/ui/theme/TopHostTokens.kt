/*
 * Extension properties and functions give names to the Top host page's colours and text styles.
 * Most return fixed palette colours, while a few read the receiving Colors, such as error or
 * surface, and so follow the current theme. The style getters read Typography on every access. The
 * AppColorPalette functions take their colours from the Colors argument rather than from their
 * receiver.
 */
package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.gardarel.appresources.Black
import com.gardarel.appresources.Blue20
import com.gardarel.appresources.Blue5
import com.gardarel.appresources.Gray10
import com.gardarel.appresources.Gray20
import com.gardarel.appresources.Gray60
import com.gardarel.appresources.Gray70
import com.gardarel.appresources.Green5
import com.gardarel.appresources.Green70
import com.gardarel.appresources.NeighborBlue
import com.gardarel.appresources.Red5
import com.gardarel.appresources.Yellow10

/** The Top host page's colours and text styles (Material screens). */
val Colors.bannerBorder: Color get() = Blue20
val Colors.bannerText: Color get() = Black
val Colors.highlightText: Color get() = Green70
val Colors.cardBorder: Color get() = Gray20
val Colors.contentPrimary: Color get() = Black
val Colors.contentSecondary: Color get() = Gray70
/**
 * errorContent and badgeBackground read the receiver's own error and surface, so they change with
 * the theme, unlike the fixed palette colours around them.
 */
val Colors.errorContent: Color get() = error
val Colors.badgeBackground: Color get() = surface
/**
 * These two colours are top-level values with no Colors receiver, built once with their ARGB
 * literal.
 */
val amber50 = Color(0xFFB36B00)
val amber200 = Color(0xFFFFC24D)
/**
 * Each getter returns the shared style object that Typography builds once, so every read gives the
 * same TextStyle.
 */
val labelTextStyle: TextStyle get() = Typography.labelLarge
val subtitleTextStyle: TextStyle get() = Typography.bodyLarge
val titleTextStyle: TextStyle get() = Typography.titleLarge

/**
 * The function primaryTextColor() sits beside the property primaryTextColor further down, and both
 * give Black; a call site picks one by writing the parentheses or leaving them out.
 */
fun Colors.primaryTextColor(): Color = Black
fun Colors.iconTintColor(): Color = Gray70
fun Colors.homeIconBackgroundColor(): Color = Blue5
fun Colors.moneyBagIconBackgroundColor(): Color = Green5
fun Colors.envelopeIconBackgroundColor(): Color = Yellow10
fun Colors.badgeIconBackgroundColor(): Color = Red5

/**
 * Every AppColorPalette function ignores its receiver and reads from the colors argument; primary
 * and placeholderHighlight return that Colors' own primary and surface.
 */
fun AppColorPalette.fieldBackground(colors: Colors): Color = colors.Gray10
fun AppColorPalette.outlineColor(colors: Colors): Color = colors.Gray60
fun AppColorPalette.accentColor(colors: Colors): Color = colors.NeighborBlue
fun AppColorPalette.neutralLight(colors: Colors): Color = colors.Gray10
fun AppColorPalette.primary(colors: Colors): Color = colors.primary
fun AppColorPalette.secondary(colors: Colors): Color = colors.Gray70
fun AppColorPalette.border(colors: Colors): Color = colors.Gray20
fun AppColorPalette.placeholderHighlight(colors: Colors): Color = colors.surface

/** The host onboarding checklist's colours (Material screens). */
val Colors.checkIconTint: Color get() = Green70
val Colors.completedIconTint: Color get() = Green70
val Colors.placeholderColor: Color get() = Gray10
val Colors.placeholderHighlightColor: Color get() = surface
/**
 * The property outlineColor on Colors gives Gray20, while the AppColorPalette function
 * outlineColor(colors) gives colors.Gray60, so the two names lead to different colours.
 */
val Colors.primaryTextColor: Color get() = Black
val Colors.secondaryTextColor: Color get() = Gray70
val Colors.outlineColor: Color get() = Gray20
val Colors.iconTint: Color get() = Black
