/*
 * Gives the search map's colours in two forms: Colors extension properties for the sheet and its
 * text, and AppColorPalette extension functions for the listing cards; all but errorText return
 * named tokens, and ShadowColor is the fixed Compose black.
 */
package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import com.gardarel.appresources.Black
import com.gardarel.appresources.Blue10
import com.gardarel.appresources.Blue5
import com.gardarel.appresources.Gray20
import com.gardarel.appresources.Gray30
import com.gardarel.appresources.Gray60
import com.gardarel.appresources.Gray70
import com.gardarel.appresources.Green60
import com.gardarel.appresources.Green70
import com.gardarel.appresources.NeighborBlue
import com.gardarel.appresources.Orange50
import com.gardarel.appresources.White
import com.gardarel.appresources.Yellow50

/** Colours of the search results' map, its sheet and its listing cards. */
val ShadowColor = Color.Black

val Colors.primaryText: Color get() = Black
val Colors.secondaryText: Color get() = Gray70
val Colors.dragHandle: Color get() = Gray30
/**
 * accentBackground and accentText pair Blue5 with NeighborBlue.
 */
val Colors.accentBackground: Color get() = Blue5
val Colors.accentText: Color get() = NeighborBlue
val Colors.emptyStateText: Color get() = Gray70
/**
 * The one property here that follows the theme: it reads the error role.
 */
val Colors.errorText: Color get() = error
val Colors.buttonBackground: Color get() = White
val Colors.badgeText: Color get() = Black
val Colors.ratingStar: Color get() = Yellow50
val Colors.accentIcon: Color get() = NeighborBlue
/**
 * Green60, the same token as discountBorder; the discount text and price use Green70.
 */
val Colors.safetyIcon: Color get() = Green60

fun AppColorPalette.contentColor(colors: Colors): Color = colors.Black
fun AppColorPalette.locationIcon(colors: Colors): Color = colors.Gray60
fun AppColorPalette.locationText(colors: Colors): Color = colors.Gray70
fun AppColorPalette.discountBorder(colors: Colors): Color = colors.Green60
fun AppColorPalette.discountText(colors: Colors): Color = colors.Green70
fun AppColorPalette.discountPrice(colors: Colors): Color = colors.Green70
fun AppColorPalette.priceSeparator(colors: Colors): Color = colors.Gray20
/**
 * The instant approval badge pairs an Orange50 icon with Black-token text.
 */
fun AppColorPalette.instantApprovalIcon(colors: Colors): Color = colors.Orange50
fun AppColorPalette.instantApprovalText(colors: Colors): Color = colors.Black
/**
 * Top host badges take Blue10, not the Blue5 of accentBackground.
 */
fun AppColorPalette.topHostBackground(colors: Colors): Color = colors.Blue10
