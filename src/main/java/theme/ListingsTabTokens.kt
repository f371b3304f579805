/*
 * Maps the Listings tab's colour roles onto palette colours, and draws a thin vertical separator
 * whose colour comes from the current Material colours.
 */
package theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.gardarel.appresources.Black
import com.gardarel.appresources.Blue5
import com.gardarel.appresources.Blue80
import com.gardarel.appresources.Gray10
import com.gardarel.appresources.Gray20
import com.gardarel.appresources.Gray40
import com.gardarel.appresources.Gray5
import com.gardarel.appresources.Gray70

// Colours of the host's Listings tab (icons, borders, placeholders and its instant-book banner).

val Colors.iconActive: Color get() = Black
val Colors.iconInactive: Color get() = Gray40
val Colors.borderSubtle: Color get() = Gray10
val Colors.shimmerHighlight: Color get() = Gray5
val Colors.bannerBackground: Color get() = Blue5
val Colors.textBannerTitle: Color get() = Blue80
val Colors.textBannerBody: Color get() = Gray70
val Colors.textHeadline: Color get() = Black

/** A 1dp vertical separator; the caller gives its height. */
@Composable
fun VerticalLine(modifier: Modifier = Modifier) {
    // The Box has no content, so without a height from the modifier it measures zero tall and
    // shows nothing. For example, VerticalLine(Modifier.height(24.dp)) gives a 1×24dp bar.
    Box(modifier.width(1.dp).background(MaterialTheme.colors.Gray20))
}
