package app.markup

import android.graphics.Rect
import android.text.TextPaint
import u2.d_2
import u2.e_2
import u2.f_2
import v2.f3_2
import v2.h3_2

sealed class MarkupItem {
    abstract val offsetX: Float
    abstract val offsetY: Float

    data class MarkupPath(val path: h3_2, val paint: f3_2,
    ): MarkupItem() {
        /**
         * Half of paint.n() on both axes, e.g. 15 gives 7.5.
         */
        override val offsetX: Float
            get() = paint.n() / 2
        override val offsetY: Float
            get() = paint.n() / 2

        // Returns a copy with the given path
        fun withPath(path: h3_2): MarkupPath = copy(path = path)
    }

    data class MarkupText(val text: String,
                          val paint: TextPaint,
                          val x: Float,
                          val y: Float,
                          val relativeBound: Rect,
                          val borderPaint: f3_2
    ): MarkupItem() {
        // The x-y is the bottom-center of the text
        val bounds: f_2 by lazy {
            val width: Int = relativeBound.width()
            val height: Int = relativeBound.height()

            // Center the control zone horizontally around x
            val controlZoneLeft = x - (width / 2)
            // y is the bottom edge, so the top is one full text height above it.
            val controlZoneTop = y - height

            // width / 2 is integer division: a width of 101 puts each side 50 from x, so the zone
            // is 100 wide.
            val controlZoneRight = x + (width / 2)
            val controlZoneBottom = y

            val controlZoneLeftTopPacked = e_2.a(controlZoneLeft, controlZoneTop)
            val controlZoneRightBottomPacked = e_2.a(controlZoneRight, controlZoneBottom)

            f_2(
                d_2.d(controlZoneLeftTopPacked),
                d_2.e(controlZoneLeftTopPacked),
                d_2.d(controlZoneRightBottomPacked),
                d_2.e(controlZoneRightBottomPacked)
            )
        }

        /**
         * Computed once, on first read, from bounds.
         */
        val borderBounds: f_2 by lazy {
            // Adds 15 on every side, so bounds 100 wide give a border 130 wide.
            val padding = 15f
            bounds.run {
                f_2(
                    a - padding,
                    b - padding,
                    c + padding,
                    d + padding
                )
            }
        }

        override val offsetX: Float
            get() = 0f

        /**
         * d minus b of bounds; text is offset only vertically.
         */
        override val offsetY: Float
            get() = bounds.d - bounds.b
    }
}
