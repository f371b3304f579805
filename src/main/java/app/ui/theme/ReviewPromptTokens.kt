package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The review prompt's colours and error text (`app/factory/ReviewSubmissionKt.kt`), from the palette. */
val Colors.imageBackground: Color get() = AppColorPalette.imageBackground(this)
val Colors.textError: Color get() = AppColorPalette.errorText(this)
val errorTextStyle: TextStyle get() = Typography.bodySmall
