package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import com.gardarel.appresources.Black

/** Colour of icons that carry no colour of their own. */
val Colors.iconDefault: Color
    get() = Black
