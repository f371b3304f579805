package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.theme.Typography
import com.gardarel.appresources.StaticBlack100
import com.gardarel.appresources.StaticWhite100

// Colours and text styles of the listing questionnaire's Compose screens.

val Colors.surfacePrimary: Color get() = surface
val scrimStartColor: Color get() = StaticBlack100.copy(alpha = 0f)
val scrimEndColor: Color get() = StaticBlack100.copy(alpha = 0.6f)
val onScrimTextColor: Color get() = StaticWhite100
val headingTextStyle: TextStyle get() = Typography.headlineSmall
