package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import com.gardarel.appresources.Black
import com.gardarel.appresources.Gray70
import com.gardarel.appresources.NeighborBlue

// The colours of the search filter sheet's price range: its histogram, slider and texts.
val Colors.chartColor: Color get() = NeighborBlue
val Colors.sliderColor: Color get() = NeighborBlue
val Colors.subtitleColor: Color get() = Gray70
val Colors.titleColor: Color get() = Black
