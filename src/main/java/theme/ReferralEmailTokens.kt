/*
 * Gives the invite email preview its colours as Colors functions and its text styles as typography
 * aliases.
 */
package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.theme.Typography
import com.gardarel.appresources.Black
import com.gardarel.appresources.Gray5
import com.gardarel.appresources.Gray20
import com.gardarel.appresources.Gray70
import com.gardarel.appresources.NeighborBlue
import com.gardarel.appresources.StaticGreen0
import com.gardarel.appresources.StaticOrange0
import com.gardarel.appresources.StaticRed0

// The invite email preview's colours and text styles (light theme).

fun Colors.titleText(): Color = Black
/**
 * Returns the same colour as titleText(), so both titles look alike.
 */
fun Colors.stepTitleText(): Color = Black
fun Colors.captionText(): Color = Gray70
fun Colors.highlightText(): Color = NeighborBlue
fun Colors.cardOutline(): Color = Gray20
fun Colors.sectionBackground(): Color = Gray5
/**
 * Each benefit kind (money, sparkle, heart) gets its own tinted background.
 */
fun Colors.moneyBenefitBackground(): Color = StaticGreen0
fun Colors.sparkleBenefitBackground(): Color = StaticOrange0
fun Colors.heartBenefitBackground(): Color = StaticRed0

val titleSmall: TextStyle get() = Typography.titleSmall
val bodySmall: TextStyle get() = Typography.bodySmall
/**
 * Named caption, but it is labelLarge, unlike CaptionTextStyle and NMTypography.caption, which are
 * bodySmall.
 */
val caption: TextStyle get() = Typography.labelLarge
