/*
 * Models the two kinds of markup drawn over the photo: stroked paths and text labels. Each item
 * reports an offset pair. A path derives its offsets from its stroke width. Text lazily derives
 * its screen box from its anchor point and measured glyph bounds, then pads that box for a border.
 */
package app.markup

import android.graphics.Rect
import android.text.TextPaint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path

sealed class MarkupItem {
    abstract val offsetX: Float
    abstract val offsetY: Float

    data class MarkupPath(val path: Path, val paint: Paint,
    ): MarkupItem() {
        /**
         * Half of paint.strokeWidth on both axes, e.g. 15 gives 7.5.
         */
        override val offsetX: Float
            get() = paint.strokeWidth / 2
        override val offsetY: Float
            get() = paint.strokeWidth / 2

        // Returns a copy with the given path
        fun withPath(path: Path): MarkupPath = copy(path = path)
    }

    data class MarkupText(val text: String,
                          val paint: TextPaint,
                          val x: Float,
                          val y: Float,
                          val relativeBound: Rect,
                          val borderPaint: Paint
    ): MarkupItem() {
        // The x-y is the bottom-center of the text
        val bounds: androidx.compose.ui.geometry.Rect by lazy {
            val width: Int = relativeBound.width()
            val height: Int = relativeBound.height()

            // Center the control zone horizontally around x
            val controlZoneLeft = x - (width / 2)
            // Worked example: x=100, y=200 and a 50 by 20 bound give bounds from 75,180 to
            // 125,200. Because width / 2 is integer division, an odd width of 51 still subtracts
            // only 25.
            val controlZoneTop = y - height

            val controlZoneRight = x + (width / 2)
            val controlZoneBottom = y

            androidx.compose.ui.geometry.Rect(
                Offset(controlZoneLeft, controlZoneTop),
                Offset(controlZoneRight, controlZoneBottom)
            )
        }

        /**
         * Each side grows by 15, so the example above becomes 60,165 to 140,215. Both boxes are
         * lazy and the data class is immutable, so each is computed once per instance.
         */
        val borderBounds: androidx.compose.ui.geometry.Rect by lazy {
            val padding = 15f
            bounds.run {
                androidx.compose.ui.geometry.Rect(
                    left - padding,
                    top - padding,
                    right + padding,
                    bottom + padding
                )
            }
        }

        override val offsetX: Float
            get() = 0f

        /**
         * bottom minus top of bounds; text is offset only vertically.
         */
        override val offsetY: Float
            get() = bounds.bottom - bounds.top
    }
}
