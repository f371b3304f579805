package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.Typography
import com.gardarel.appresources.NeighborBlue
import com.gardarel.appresources.StaticOrange60
import com.gardarel.appresources.StaticRed60

// The checkout protection step's colours and text styles (a plan's note, the chosen plan, the decline warning).

val Colors.attentionColor: Color get() = StaticOrange60
val Colors.highlightColor: Color get() = NeighborBlue
val Colors.warningColor: Color get() = StaticRed60
val Colors.emphasisColor: Color get() = NeighborBlue
val bodyBoldStyle: TextStyle get() = Typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
val labelStyle: TextStyle get() = Typography.labelSmall
