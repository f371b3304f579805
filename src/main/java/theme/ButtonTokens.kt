package theme

import androidx.compose.ui.text.TextStyle
import app.ui.theme.Typography

/** Text style of button labels. */
val buttonTextStyle: TextStyle get() = Typography.titleSmall
