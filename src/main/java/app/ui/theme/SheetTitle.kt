package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The text style of a bottom sheet's title. */
val sheetTitleTextStyle: TextStyle
    @Composable get() = MaterialTheme.typography.titleLarge

/** The colour of titles and their close icon. */
val ColorScheme.titleColor: Color
    get() = onSurface
