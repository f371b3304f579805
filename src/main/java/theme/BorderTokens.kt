package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

// Border and header colours of the current Material 3 colour scheme (light or dark).

val ColorScheme.borderSelected: Color get() = primary
val ColorScheme.borderUnselected: Color get() = outlineVariant
val ColorScheme.borderInput: Color get() = outline
val ColorScheme.textHeader: Color get() = onSurface
