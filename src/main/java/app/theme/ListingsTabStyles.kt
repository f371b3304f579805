package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.theme.Typography

/** The tab labels' styles: regular for a tab that is not selected, emphasized for the selected one. */
object AppTextStyles {
    val regular: TextStyle get() = Typography.titleMedium
    val emphasized: TextStyle get() = Typography.titleLarge
}

val ColorScheme.primaryContent: Color get() = onSurface
val ColorScheme.dividerColor: Color get() = outlineVariant
val ColorScheme.badgeColor: Color get() = error
