/*
 * Holds an anti-aliased stroke paint with round caps in the given color, plus an anti-aliased
 * paint for text.
 */
package app.drawing

import android.graphics.Paint
import brushes.MatrixShaderBrush
import format.DefaultFormatter
import lines.DefaultConnector

internal class StrokePainter(color: Int, brush: MatrixShaderBrush) {
    init {
        DefaultFormatter()
        DefaultConnector()
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // Inside apply, a bare color would mean the constructor parameter, so this.color sets the
        // Paint property.
        this.color = color
        strokeCap = Paint.Cap.ROUND
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
}
