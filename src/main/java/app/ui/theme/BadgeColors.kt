package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The fill of a badge (a dot or a pill with a count). */
val ColorScheme.badgeBackground: Color
    get() = error

/** The text of a badge pill. */
val badgeTextStyle: TextStyle
    get() = Typography.labelSmall
