/*
 * Gives card and header colours as Colors extension properties; each getter returns one named
 * token, not a Material role such as onSurface.
 */
package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import com.gardarel.appresources.Black
import com.gardarel.appresources.Blue10
import com.gardarel.appresources.Gray5
import com.gardarel.appresources.Gray80

val Colors.headerText: Color
    get() = Black

val Colors.bodyText: Color
    get() = Gray80

val Colors.cardText: Color
    get() = Black

val Colors.cardBackground: Color
    get() = Gray5

val Colors.iconBackground: Color
    get() = Blue10
