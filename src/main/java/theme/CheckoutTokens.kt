package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.Typography
import com.gardarel.appresources.Black
import com.gardarel.appresources.Gray60
import com.gardarel.appresources.Gray70
import com.gardarel.appresources.NeighborBlue
import com.gardarel.appresources.StaticOrange60
import com.gardarel.appresources.StaticRed60

// The checkout steps' colours and text styles (protection: a plan's note, the chosen plan, the decline warning;
// confirm and pay: the alternate contact form, the host's terms, the payment method and the Google Pay button).

val Colors.attentionColor: Color get() = StaticOrange60
val Colors.highlightColor: Color get() = NeighborBlue
val Colors.warningColor: Color get() = StaticRed60
val Colors.emphasisColor: Color get() = NeighborBlue
val bodyBoldStyle: TextStyle get() = Typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
val labelStyle: TextStyle get() = Typography.labelSmall
val Colors.headingTextColor: Color get() = Black
val Colors.labelTextColor: Color get() = Black
val Colors.dividerTextColor: Color get() = Gray60
val Colors.textLink: Color get() = NeighborBlue
val Colors.buttonBlack: Color get() = Black
val labelTextStyle: TextStyle get() = Typography.titleSmall
val dividerTextStyle: TextStyle get() = Typography.bodySmall
val BodyTextStyle: TextStyle get() = Typography.bodyLarge
val CaptionTextStyle: TextStyle get() = Typography.bodySmall
