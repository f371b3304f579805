/*
 * Aliases for text, icon and surface colours and for typography roles, in three forms: Material
 * Colors properties, Colors functions and Material 3 ColorScheme properties. Several names give
 * one colour. For example, text, textHeading, titleTextColor and primaryText() all return Black.
 */
package theme

import androidx.compose.material.Colors
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.theme.Typography
import com.gardarel.appresources.Black
import com.gardarel.appresources.Gray20
import com.gardarel.appresources.Gray5
import com.gardarel.appresources.Gray70
import com.gardarel.appresources.NeighborBlue
import com.gardarel.appresources.NeighborGreen

// Text and surface colours of the current Material colours (light or dark).

val Colors.text: Color get() = Black
val Colors.textHeading: Color get() = Black
val Colors.titleTextColor: Color get() = Black
val Colors.textSecondary: Color get() = Gray70
val Colors.textBody: Color get() = Gray70
/**
 * textSecondary, textBody, bodyTextColor, captionTextColor, iconTintColor and the secondaryText()
 * and bodyText() functions all give Gray70.
 */
val Colors.bodyTextColor: Color get() = Gray70
val Colors.captionTextColor: Color get() = Gray70
val Colors.iconTintColor: Color get() = Gray70
val Colors.linkTextColor: Color get() = NeighborBlue
val Colors.borderColor: Color get() = Gray20
/**
 * ReferralEmailTokens has a sectionBackground() function with the same name, and both give Gray5.
 * Parentheses decide which one a call uses.
 */
val Colors.sectionBackground: Color get() = Gray5

fun Colors.primaryText(): Color = Black
fun Colors.secondaryText(): Color = Gray70
fun Colors.bodyText(): Color = Gray70
fun Colors.linkText(): Color = NeighborBlue

/**
 * These follow the ColorScheme's roles, except success, which is NeighborGreen whatever the
 * scheme.
 */
val ColorScheme.textPrimary: Color get() = onSurface
val ColorScheme.textSecondary: Color get() = onSurfaceVariant
val ColorScheme.textError: Color get() = error
val ColorScheme.success: Color get() = NeighborGreen
val ColorScheme.modalBackground: Color get() = scrim

// Text styles of the app typography.

val titleLarge: TextStyle get() = Typography.titleLarge
val headlineSmall: TextStyle get() = Typography.headlineSmall
val bodyLarge: TextStyle get() = Typography.bodyLarge
val labelLarge: TextStyle get() = Typography.labelLarge
/**
 * Despite its name this is bodyMedium, one step smaller than the bodyLarge alias above.
 */
val bodyTextStyle: TextStyle get() = Typography.bodyMedium
val titleTextStyle: TextStyle get() = Typography.titleMedium
