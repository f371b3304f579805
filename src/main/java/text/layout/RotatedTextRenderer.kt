package text.layout

import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import components.Component
import app.search.measure.DelegatingMeasure
import geometry.RectRotation
import layouts.StaticLayoutFactory
import measure.MeasureContext
import measure.MemoizeLayout
import util.emptyInsets
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Handles layout and drawing text.
 */
class RotatedTextRenderer {

    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Text size of the paint, multiplied by the scale when a layout is created.
     */
    var textSize = 0f

    /**
     * Rect to reuse in measurements and drawing.
     */
    private val bounds = RectF()

    /**
     * An optional component drawn within the text bounds before the text.
     */
    var listener: Component? = null

    /**
     * How text that doesn't fit in the provided space is truncated. Defaults
     * to [TextUtils.TruncateAt.END].
     */
    var ellipsize: TextUtils.TruncateAt = TextUtils.TruncateAt.END

    /**
     * Maximum number of lines that can be shown. Defaults to a single line.
     */
    var maxLines = 1

    /**
     * Defines how text within a line is aligned horizontally. Defaults to
     * [Layout.Alignment.ALIGN_NORMAL].
     */
    var alignment = Layout.Alignment.ALIGN_NORMAL

    /**
     * Padding to include when rendering text.
     */
    private val startPadding = emptyInsets()

    /**
     * Padding applied around the text after rotation.
     */
    private val endPadding = emptyInsets()

    /**
     * Cached layout with its input used for drawing.
     */
    private var layout = StaticLayoutFactory.build("", paint, 0)

    /**
     * Draws text on a canvas, positioned by [horizontalPosition] and
     * [verticalPosition].
     *
     * @param canvas A canvas for measuring and drawing the text on.
     * @param text The text to draw on the canvas.
     * @param x The x coordinate relative to which the content is drawn.
     * @param y The y coordinate relative to which the content is drawn.
     * @param horizontalPosition Where to draw the content relative to the
     * [x].
     * @param verticalPosition Where to draw the content relative to the [y].
     * @param width An optional size to set on the content.
     * @param height An optional size to set on the content.
     * @param rotation Drawing the text rotated.
     */
    fun draw(
            canvas: DelegatingMeasure,
            text: CharSequence,
            x: Float,
            y: Float,
            horizontalPosition: HorizontalPosition = HorizontalPosition.Center,
            verticalPosition: VerticalPosition = VerticalPosition.Center,
            width: Int = Int.MAX_VALUE,
            height: Int = Int.MAX_VALUE,
            rotation: Float = 0f
    ) {
        // Empty text returns early, and the cached layout keeps its previous value.
        if (text.isEmpty()) {
            return
        }
        layout = createLayout(canvas, text, canvas.getMinScale(), width, height, rotation)
        val rotated = rotation % 360 != 0f
        val lineWidth = StaticLayoutFactory.getLineWidth(layout)
        var pointX = when (horizontalPosition) {
            // When canvas.isEmpty() is true, Start and End swap their offset functions. The left
            // and right padding edges also swap throughout this method.
            HorizontalPosition.Start -> if (canvas.isEmpty()) {
                endOffset(canvas, x, lineWidth)
            } else {
                startOffset(canvas, x)
            }
            HorizontalPosition.Center -> x - lineWidth / 2
            HorizontalPosition.End -> if (canvas.isEmpty()) {
                startOffset(canvas, x)
            } else {
                endOffset(canvas, x, lineWidth)
            }
        }
        // Top places the whole layout above y, plus both bottom paddings. Bottom places it below
        // y, after both top paddings.
        var pointY = y + when (verticalPosition) {
            VerticalPosition.Top -> -layout.height -
                    canvas.convertValue(startPadding.bottom) -
                    canvas.convertValue(endPadding.bottom)
            VerticalPosition.Center -> -layout.height / 2f
            VerticalPosition.Bottom -> canvas.convertValue(startPadding.top) +
                    canvas.convertValue(endPadding.top)
        }
        canvas.canvas.save()
        StaticLayoutFactory.getLineBounds(layout, bounds)
        val layoutWidth = bounds.width()
        // In a right-to-left paragraph, NORMAL and OPPOSITE swap so the offset below is always
        // measured from the left side.
        val alignment = if (layout.getParagraphDirection(0) == Layout.DIR_LEFT_TO_RIGHT) {
            this.alignment
        } else {
            when (this.alignment) {
                Layout.Alignment.ALIGN_NORMAL -> Layout.Alignment.ALIGN_OPPOSITE
                Layout.Alignment.ALIGN_OPPOSITE -> Layout.Alignment.ALIGN_NORMAL
                Layout.Alignment.ALIGN_CENTER -> Layout.Alignment.ALIGN_CENTER
            }
        }
        // Example: line bounds 60 wide in a layout 100 wide give an OPPOSITE offset of -40 and a
        // CENTER offset of -20.
        val alignmentOffsetX = when (alignment) {
            Layout.Alignment.ALIGN_NORMAL -> 0f
            Layout.Alignment.ALIGN_OPPOSITE -> layoutWidth - layout.width
            Layout.Alignment.ALIGN_CENTER -> (layoutWidth - layout.width) / 2
        }
        // The line bounds grow by the start padding, converted through the canvas.
        bounds.left -= canvas.convertValue(
                if (canvas.isEmpty()) {
                    startPadding.rightEdge()
                } else {
                    startPadding.leftEdge()
                }
        )
        bounds.top -= canvas.convertValue(startPadding.top)
        bounds.right += canvas.convertValue(
                if (canvas.isEmpty()) {
                    startPadding.leftEdge()
                } else {
                    startPadding.rightEdge()
                }
        )
        bounds.bottom += canvas.convertValue(startPadding.bottom)
        var rotatedOffsetX = 0f
        var rotatedOffsetY = 0f
        // Rotation changes the box size, so the anchor is shifted by half the size difference to
        // keep the chosen edge in place. Example: a 100x20 box rotated 90 becomes 20x100, so
        // diffWidth is 80 and diffHeight is -80. Start then moves x by 40 times the scale state,
        // and Top moves y by -40. Only the horizontal shift is multiplied by getScaleState().
        if (rotated) {
            val bounds2 = RectF(bounds)
            RectRotation.rotateBounds(bounds2, rotation)
            val diffHeight = bounds.height() - bounds2.height()
            val diffWidth = bounds.width() - bounds2.width()
            rotatedOffsetX = when (horizontalPosition) {
                HorizontalPosition.Start -> diffWidth / 2
                HorizontalPosition.Center -> 0f
                HorizontalPosition.End -> -(diffWidth / 2)
            } * canvas.getScaleState()
            rotatedOffsetY = when (verticalPosition) {
                VerticalPosition.Top -> diffHeight / 2
                VerticalPosition.Center -> 0f
                VerticalPosition.Bottom -> -(diffHeight / 2)
            }
        }
        pointX += rotatedOffsetX
        pointY += rotatedOffsetY
        // From here on the bounds are in canvas coordinates, and they serve as both the rotation
        // pivot and the listener's rect.
        bounds.left += pointX
        bounds.top += pointY
        bounds.right += pointX
        bounds.bottom += pointY
        if (rotated) {
            // The text rotates about the centre of its final padded bounds. Because this happens
            // between save and restore, the rotation does not carry over to later draws.
            canvas.canvas.rotate(rotation, bounds.centerX(), bounds.centerY())
        }
        // The listener is drawn after the rotation, so it turns with the text. It is drawn before
        // the text, so the text sits on top.
        listener?.draw(canvas, bounds.left, bounds.top, bounds.right, bounds.bottom)
        // This moves the origin to the text inside the start padding, corrected by the alignment
        // offset.
        canvas.canvas.translate(
                bounds.left +
                        canvas.convertValue(
                                if (canvas.isEmpty()) {
                                    startPadding.rightEdge()
                                } else {
                                    startPadding.leftEdge()
                                }
                        ) +
                        alignmentOffsetX,
                bounds.top +
                        canvas.convertValue(startPadding.top)
        )
        layout.draw(canvas.canvas)
        // This pairs with the save() call above.
        canvas.canvas.restore()
    }

    /**
     * Measures the height of the text when rendered on a canvas.
     *
     * @param canvas A canvas for measuring and drawing the text on.
     * @param text The text to measure and draw.
     * @param width An optional width to set on the content.
     * @param height An optional size to set on the content.
     * @param rotation Rotation of the text to be measured.
     */
    fun measureHeight(
            canvas: MeasureContext,
            text: CharSequence = "",
            width: Int = Int.MAX_VALUE,
            height: Int = Int.MAX_VALUE,
            rotation: Float = 0f
    ) =
            measureRect(
                    canvas,
                    text,
                    width,
                    height,
                    rotation = rotation
            ).height()

    /**
     * Measures a [RectF] with the given [text] drawn with the available
     * [canvas].
     *
     * @param canvas A canvas for measuring the text on.
     * @param text The text to measure and draw.
     * @param width An optional size to set on the content.
     * @param height An optional size to set on the content.
     * @param outRect Rect to store the measurement, if specified.
     * @param padding Whether the paddings are included in the measurement.
     * @param rotation Rotation of the text to be measured.
     */
    fun measureRect(
            canvas: MeasureContext,
            text: CharSequence = "",
            width: Int = Int.MAX_VALUE,
            height: Int = Int.MAX_VALUE,
            outRect: RectF = bounds,
            padding : Boolean = true,
            rotation: Float = 0f
    ): RectF {
        // outRect defaults to the shared bounds field. The returned rect is then overwritten by
        // the next measure or draw call, so copy it if it must be kept.
        val rect = outRect
        //Take into account the start padding in the height and width measured value.
        createLayout(canvas, text, canvas.getMinScale(), width, height, rotation).apply {
            StaticLayoutFactory.getLineBounds(this, rect)
            // Start padding is added before rotation so it turns with the text. End padding is
            // added after rotation and stays axis-aligned.
            if (padding) rect.right += canvas.convertValue(startPadding.left + startPadding.right)
            if (padding) rect.bottom += canvas.convertValue(startPadding.top + startPadding.bottom)
        }
        RectRotation.rotateBounds(rect, rotation)
        //Take into account the padding after rotating the text.
        if (padding) rect.right += canvas.convertValue(endPadding.left + endPadding.right)
        if (padding) rect.bottom += canvas.convertValue(endPadding.top + endPadding.bottom)
        return rect
    }

    /**
     * Measures the width of [text] when it is drawn on the given [canvas]. The
     * content will each have a max height of [maxHeight], if specified.
     */
    fun measureWidth(
        canvas: MeasureContext,
        text: CharSequence,
        width: Int = Int.MAX_VALUE,
        maxHeight: Int = Int.MAX_VALUE,
        rotation: Float = 0f
    ) =
        measureRect(
                canvas,
                text,
                width,
                maxHeight,
                rotation = rotation
        ).width()

    /**
     * Creates a [StaticLayout] with the given parameters.
     *
     * @param canvas A canvas instance used for measuring the text.
     * @param text The [text] to layout.
     * @param scale The scale to draw the text out at.
     * @param width The width to layout the text with.
     */
    private fun createLayout(
        canvas: MeasureContext,
        text: CharSequence,
        scale: Float,
        width: Int,
        height: Int,
        rotation: Float
    ): StaticLayout {
        var w = width - canvas.toIndex(endPadding.left + endPadding.right)
        var h = height - canvas.toIndex(endPadding.top + endPadding.bottom)
        //For rotated text the available width depends on the angle.
        if (rotation % 180 != 0f) {
            //At multiples of 90 degrees the available height is used as the width.
            if (rotation % 90 == 0f) {
                w = h
            } else {
                //Calculate the height of the text without rotation
                val paintHeight = Paint.FontMetrics().apply {
                    paint.getFontMetrics(this)
                }.let {
                    (it.bottom - it.top + it.leading) * maxLines + canvas.toIndex(
                            startPadding.top + startPadding.bottom
                    )
                }
                //Calculate the sin and cosine of the angle in radians
                val radians = Math.toRadians(rotation.toDouble())
                val sin = abs(sin(radians))
                val cos = abs(cos(radians))
                //Find the available width taking the rotation into consideration
                w = kotlin.math.min(
                        ((w - paintHeight * sin) / cos),
                        (h - paintHeight * cos) / sin
                ).toInt()
            }
        }
        // The width is clamped at zero, because padding larger than the available space would
        // otherwise pass a negative width to the layout builder.
        val layoutWidth = (w - canvas.toIndex(startPadding.left + startPadding.right)).coerceAtLeast(0)
        // On a hit for this key, the stored layout is returned without being rebuilt, so the
        // builder below does not run.
        val key = "layout_" + text + layoutWidth + rotation + paint.hashCode()
        return if (canvas.hasKey(key)) {
            canvas.getValue(key)
        } else {
            //Set a memoize to cache the layout and reuse it later.
            MemoizeLayout(
                    canvas,
                    key
            ) {
                // The shared paint gets its scaled text size here, just before each build.
                paint.textSize = textSize * scale
                StaticLayoutFactory.build(
                        text,
                        paint,
                        layoutWidth,
                        maxLines,
                        ellipsize = ellipsize,
                        alignment = alignment
                )
            }.invoke()
        } as StaticLayout
    }

    /**
     * Measures the start offset for when the content is drawn from the
     * [x].
     */
    fun startOffset(canvas: DelegatingMeasure, x: Float) =
        x +
                canvas.convertValue(
                        if (canvas.isEmpty()) {
                            // Adds the start padding and then the end padding to x. Example: x=100
                            // with converted paddings 4 and 6 gives 110.
                            startPadding.rightEdge()
                        } else {
                            startPadding.leftEdge()
                        }
                ) +
                canvas.convertValue(
                        if (canvas.isEmpty()) {
                            endPadding.rightEdge()
                        } else {
                            endPadding.leftEdge()
                        }
                )

    /**
     * Measures the end offset for when the content is drawn to the left of
     * the [x].
     */
    fun endOffset(canvas: DelegatingMeasure, x: Float, width: Float) =
        x -
                canvas.convertValue(
                        if (canvas.isEmpty()) {
                            // Subtracts both paddings and the width from x so the content ends
                            // before x. Example: x=100, paddings 4 and 6, width 50 gives 40.
                            startPadding.leftEdge()
                        } else {
                            startPadding.rightEdge()
                        }
                ) -
                canvas.convertValue(
                        if (canvas.isEmpty()) {
                            endPadding.leftEdge()
                        } else {
                            endPadding.rightEdge()
                        }
                ) -
                width
}
