package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.theme.Typography
import com.gardarel.appresources.Black
import com.gardarel.appresources.Gray50
import com.gardarel.appresources.Gray70
import com.gardarel.appresources.NeighborBlue

// The colours and text style of the search filter sheet's dropdowns and option rows.
val Colors.accentText: Color get() = NeighborBlue
val Colors.defaultText: Color get() = Black
val Colors.iconTint: Color get() = Gray70
val Colors.placeholder: Color get() = Gray50
val bodyMedium: TextStyle get() = Typography.bodyMedium
