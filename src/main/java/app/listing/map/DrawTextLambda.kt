/*
 * Returns a DrawScope lambda that draws the text twice at one point, textPaint first and then
 * strokePaint, so the strokePaint drawing lands on top.
 */
package app.listing.map

import android.graphics.Paint
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.drawscope.DrawScope

fun DrawTextStroke(
    text: String,
    dx: Dp,
    dy: Dp,
    font: Dp,
    textPaint: Paint,
    strokePaint: Paint,
): DrawScope.() -> Unit {
    return {
        // x is half of dx, and the baseline y is dy minus font: dy 40dp and font 12dp give a 28dp
        // baseline.
        drawContext.canvas.nativeCanvas.drawText(text, /* x = */
            dx.toPx() / 2,
            /* y = */
            dy.toPx() - font.toPx(),
            /* paint = */
            textPaint
        )
        drawContext.canvas.nativeCanvas.drawText(text, /* x = */
            dx.toPx() / 2,
            /* y = */
            dy.toPx() - font.toPx(),
            /* paint = */
            strokePaint
        )
    }
}
