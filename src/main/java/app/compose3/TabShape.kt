/*
 * Builds a tab outline as a rectangle from the left edge to the width minus endInset. A pointed
 * bump reaches into the end inset on the right, and a matching notch is cut into the start inset
 * on the left, both near mid height. Both insets are dp values converted with the density.
 */
package app.compose3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class TabShape(private val startInset: Dp /* float */, private val endInset: Dp /* float */) :
    Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val startInsetPx = with(density) { startInset.toPx() }
        val endInsetPx = with(density) { endInset.toPx() }
        // The body's right end therefore sits at size.width minus endInset.
        val contentWidth = size.width - startInsetPx - endInsetPx
        val halfHeight = size.height / 2f

        val topLeft = Offset(0f, 0f)
        val topRight = Offset(startInsetPx, 0f)
        val bottomRight = Offset(startInsetPx + contentWidth, 0f)
        val bottomLeft = Offset(startInsetPx + contentWidth, size.height)
        val topLeftBack = Offset(startInsetPx, size.height)
        val bottomLeftBack = Offset(topLeft.x, size.height)
        val startControl = Offset(topRight.x, halfHeight)
        val endControl = Offset(size.width, halfHeight)
        Path().apply {
            reset()
            lineTo(topLeft.x, topLeft.y)
            lineTo(topRight.x, topRight.y)
            lineTo(bottomRight.x, bottomRight.y)
            // The right bump spans about 45% to 55% of the height and reaches 79% to 85% into the
            // end inset. With width 100, height 40 and endInset 10, the curve runs from (97.9,
            // 17.9) to (97.9, 22.1), bending toward 98.5.
            lineTo(bottomRight.x + endInsetPx * .7896f, size.height * .4474f)
            cubicTo(
                bottomRight.x + endInsetPx * .8521f,
                size.height * .4806f,
                bottomRight.x + endInsetPx * .8521f,
                size.height * .5031f,
                bottomRight.x + endInsetPx * .7896f,
                size.height * .5526f,
            )
            lineTo(bottomLeft.x, bottomLeft.y)
            lineTo(topLeftBack.x, topLeftBack.y)
            lineTo(bottomLeftBack.x, bottomLeftBack.y)
            // The left notch mirrors the right bump using startInset and is traced upward, so the
            // edge dents inward to about 85% of startInset.
            lineTo(startInsetPx * .7896f, size.height * .5526f)
            cubicTo(
                startInsetPx * .8521f,
                size.height * .5031f,
                startInsetPx * .8521f,
                size.height * .4806f,
                startInsetPx * .7896f,
                size.height * .4474f,
            )
            lineTo(topLeft.x, topLeft.y)
            close()
        }.also {
            return Outline.Generic(it)
        }
    }
}
