package designsystem

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.Typography
import com.gardarel.appresources.Black
import com.gardarel.appresources.Gray20
import com.gardarel.appresources.Gray70
import com.gardarel.appresources.NeighborBlue

// The instant book step's colours and text styles (own values: the design system's are not in the tree).

val Colors.primaryText: Color get() = Black
val Colors.secondaryText: Color get() = Gray70
val Colors.highlightedText: Color get() = NeighborBlue
val Colors.cardBorder: Color get() = Gray20
val Colors.bottomBarBackground: Color get() = surface
val Colors.warningBorder: Color get() = Color(0xFFF9A825)

/** [base] at the [tint] opacity, for a tinted panel. */
fun Colors.tintedBackground(base: Color, tint: Float): Color = base.copy(alpha = tint)

const val WarningTint = 0.12f
val ScrimBase: Color = Color(0x52000000)

val HeadlineStyle: TextStyle get() = Typography.headlineMedium
val BodyStyle: TextStyle get() = Typography.bodyLarge
val BodyBoldStyle: TextStyle get() = Typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
val CaptionStyle: TextStyle get() = Typography.bodySmall
val LinkStyle: TextStyle get() = Typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold)
