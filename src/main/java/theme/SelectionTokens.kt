package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.theme.Typography
import com.gardarel.appresources.Gray20
import com.gardarel.appresources.NeighborBlue

// The colours of a list of options that the user picks one of, and its call to action.
val Colors.accent: Color get() = NeighborBlue
val Colors.outline: Color get() = Gray20
val Colors.buttonColor: Color get() = NeighborBlue
val headerTextStyle: TextStyle get() = Typography.titleLarge
