package app.sizeguide

import androidx.compose.ui.graphics.GraphicsLayerScope
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import kotlin.math.absoluteValue

/**
 * A class representing the scaling effect of the size guide carousel.
 */
@OptIn(ExperimentalPagerApi::class)
internal class GraphicsScaleEffect(val scrollState: PagerScope, val pageIndex: Int) :
    (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        // Calculate the absolute offset for the current page from the
        // scroll position. We use the absolute value which allows us to mirror
        // any effects for both directions
        val pageOffset =
            ((scrollState.currentPage - pageIndex) + scrollState.currentPageOffset).absoluteValue
        // We animate the scaling of the page
        graphicsLayerScope.apply {
            // Offset 0 gives scale 1, offset 0.5 gives 0.925, and any offset of 1 or more stays at
            // the floor of 0.85.
            val scale = 0.85f + (1f - 0.85f) * (1f - pageOffset.coerceIn(0f, 1f))
            scaleX = scale
            scaleY = scale
            // Alpha follows the same curve, from 1 down to 0.5.
            alpha = 0.5f + (1f - 0.5f) * (1f - pageOffset.coerceIn(0f, 1f))
        }
    }
}
