/*
 * Builds an outline that is a plain rectangle spanning the full height, from the left edge to
 * cornerSize taken as a fraction of the width, and at least one pixel wide.
 */
package app.compose3

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class RoundedCornerShape(
    private val cornerSize: Float,
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val x0 = (size.width * 0f).let {
            if (it > size.width - 1) size.width - 1 else it
        }
        // For example, width 200 and cornerSize 0.25 give a right edge at 50, while cornerSize 0
        // is raised to 1 pixel.
        val x1 = (size.width * cornerSize).let {
            if (it < 1f) 1f else it
        }
        val rect = Rect(
            left = x0,
            top = 0f,
            right = x1,
            bottom = size.height
        )
        return Outline.Rectangle(rect)
    }
}
