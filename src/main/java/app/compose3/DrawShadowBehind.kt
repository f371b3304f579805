/*
 * Paints a soft shadow shaped as a rounded rectangle the size of the draw area, with no visible
 * fill, so it can sit behind content. Radius, offsets and corner radius are given in dp and
 * converted to pixels with the scope's density. The colour arrives as a packed Compose Color
 * value.
 */
package app.compose3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

class DrawShadowBehind(
    private val color: /* Color */ Long,
    private val alpha: Float,
    private val shadowRadius: Float,
    private val shadowOffsetX: Float,
    private val shadowOffsetY: Float,
    private val cornerRadius: Float
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        // The fill is the same colour at zero alpha, so only the layer set by setShadowLayer
        // shows.
        val clearColor = Color(color.toULong()).copy(alpha = 0f).toArgb()
        // The alpha argument replaces the colour's own alpha, so 0.3 gives a 30% opaque shadow.
        val shadowColor = Color(color.toULong()).copy(alpha = alpha).toArgb()
        scope.drawIntoCanvas {
            val paint = Paint()
            paint.asFrameworkPaint().run {
                setColor(clearColor)
                setShadowLayer(
                    with(scope) { shadowRadius.dp.toPx() },
                    with(scope) { shadowOffsetX.dp.toPx() },
                    with(scope) { shadowOffsetY.dp.toPx() },
                    shadowColor
                )
            }
            it.drawRoundRect(
                left = 0f,
                top = 0f,
                right = scope.size.width,
                bottom = scope.size.height,
                radiusX = with(scope) { cornerRadius.dp.toPx() },
                radiusY = with(scope) { cornerRadius.dp.toPx() },
                paint = paint
            )
        }
    }
}
