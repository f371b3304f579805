package ui.epoxy

import androidx.annotation.DrawableRes
import com.gardarel.js.R

/** The background shape of a details row: square, rounded at the top for the first row, all round for a lone row. */
sealed class CornerConfiguration(@DrawableRes val backgroundRes: Int) {
    object ChevronTrailingStyle : CornerConfiguration(R.drawable.no_rounded_corners)
    object NoTrailingStyle : CornerConfiguration(R.drawable.no_rounded_corners)
    object NoTrailingRoundedTopStyle : CornerConfiguration(R.drawable.top_rounded_corners)
    object First : CornerConfiguration(R.drawable.top_rounded_corners)
    object Single : CornerConfiguration(R.drawable.full_rounded_corners)
}
