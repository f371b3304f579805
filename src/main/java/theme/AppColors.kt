package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import com.gardarel.appresources.Black
import com.gardarel.appresources.Gray70
import com.gardarel.appresources.NeighborGreen

/** The colours of a screen's titles, body text, success marks and errors, from the current Material colours. */
object AppColors {
    fun title(colors: Colors): Color = colors.Black
    fun body(colors: Colors): Color = colors.Gray70
    fun success(colors: Colors): Color = NeighborGreen
    fun error(colors: Colors): Color = colors.error
    // The dots of a pager's indicator and the pill behind them.
    val indicatorBackground = Color(0xFF5F6368)
    val activeIndicator = Color.White
    val inactiveIndicator = Color(0xFFDADCE0)
}
