package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** The fill behind an avatar photo while it loads. */
val ColorScheme.avatarBackground: Color
    get() = surfaceVariant

/** The colour of an avatar's outline. */
val ColorScheme.strokeColor: Color
    get() = outline
