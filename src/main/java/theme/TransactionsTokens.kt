package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import com.gardarel.appresources.Black
import com.gardarel.appresources.Blue60
import com.gardarel.appresources.Gray10
import com.gardarel.appresources.Gray5
import com.gardarel.appresources.Gray50
import com.gardarel.appresources.Gray60
import com.gardarel.appresources.NeighborBlue
import com.gardarel.appresources.StaticBlack100
import com.gardarel.appresources.StaticBlue40
import com.gardarel.appresources.StaticGray30
import com.gardarel.appresources.StaticGray70
import com.gardarel.appresources.White

// Text, icon and surface colours of the current Material colours (light or dark) that the
// payouts screens use.

val Colors.textTitle: Color get() = Black
val Colors.textAction: Color get() = NeighborBlue
val Colors.textInfo: Color get() = Blue60
val Colors.textError: Color get() = error
val Colors.textPlaceholder: Color get() = Gray50
val Colors.iconPrimary: Color get() = Black
val Colors.iconSecondary: Color get() = Gray60
val Colors.divider: Color get() = Gray10
val Colors.surfaceAction: Color get() = White
val Colors.surfaceSecondary: Color get() = Gray5

/** Fixed colours, the same in light and dark themes. */
object AppPalette {
    val scrim: Color = StaticBlack100
    val highlight: Color = StaticBlue40
    val noteLight: Color = StaticGray70
    val noteDark: Color = StaticGray30
}
