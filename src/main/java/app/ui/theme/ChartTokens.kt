package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.gardarel.appresources.Gray20
import com.gardarel.appresources.Gray60
import com.gardarel.appresources.Green70
import com.gardarel.appresources.NeighborBlue
import com.gardarel.appresources.Orange20

/** The earnings graph's colours (Material screens): paid out, pending and missed columns, axes, guidelines, marker. */
val Colors.chartPrimaryColor: Color get() = Green70
val Colors.chartSecondaryColor: Color get() = NeighborBlue
val Colors.chartTertiaryColor: Color get() = Orange20
val Colors.chartAxisColor: Color get() = Gray60
val Colors.chartGuidelineColor: Color get() = Gray20
val Colors.chartMarkerColor: Color get() = Green70

/** The graph's axis and marker labels. */
val chartTextStyle: TextStyle = Typography.labelRegular
