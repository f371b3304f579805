package app.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** Body text with stronger weight, for the words a sentence highlights. */
val Typography.bodyEmphasized: TextStyle get() = bodyMedium.copy(fontWeight = FontWeight.W700)
