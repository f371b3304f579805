/*
 * Draws a stroked arc centred in the view, whose sweep is a percentage of a full circle, and
 * animates changes to that percentage. Styled attributes fix the radius factor, start angle,
 * colour and stroke width at construction and give the starting progress. setProgress tweens the
 * progress field, and each frame invalidates so onDraw redraws from it.
 */
package com.jalrador.sdk.inquiry.selfie.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.jalrador.sdk.inquiry.selfie.R

internal class ProgressArcView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val size: Float
    private val startAngle: Float
    /**
     * Percent of a full turn, where 100 is 360°. For example, 25 gives a 90° sweep, starting at
     * 270° (the top, since canvas angles run clockwise from 3 o'clock).
     */
    private var progress: Float
    private var animator: ValueAnimator? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ProgressArcView,
            defStyleAttr,
            0
        ).apply {
            try {
                size = getFloat(R.styleable.ProgressArcView_innerCircleSize, DEFAULT_CIRCLE_SIZE)
                startAngle = getFloat(R.styleable.ProgressArcView_startAngle, DEFAULT_START_ANGLE)
                progress = getFloat(R.styleable.ProgressArcView_progress, DEFAULT_PROGRESS)
                paint.color = getColor(R.styleable.ProgressArcView_strokeColor, Color.WHITE)
                paint.strokeWidth =
                    getDimensionPixelSize(R.styleable.ProgressArcView_strokeWidth, DEFAULT_STROKE_WIDTH).toFloat()
                paint.style = Paint.Style.STROKE
                paint.strokeCap = Paint.Cap.BUTT
            } finally {
                recycle()
            }
        }

        setWillNotDraw(false)
    }

    fun setProgress(progress: Float, onAnimationEnd: (() -> Unit)? = null) {
        if (this.progress != progress) {
            // A new target cancels any running tween, which then starts from the last drawn value.
            animator?.cancel()

            animator = ValueAnimator.ofFloat(this.progress, progress).apply {
                duration = ANIMATION_DURATION
                addUpdateListener {
                    this@ProgressArcView.progress = it.animatedValue as Float
                    invalidate()
                    // Exact equality with the target holds only on the final frame, so the
                    // callback is posted 100 ms after the arc settles.
                    if (it.animatedValue as Float == progress) {
                        onAnimationEnd?.let { callback ->
                            postDelayed({ callback() }, 100L)
                        }
                    }
                }
                start()
            }
        } else {
            // With no change, the callback runs at once, with no delay.
            onAnimationEnd?.invoke()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val centerX = width / 2
        val centerY = height / 2

        // The radius scales the smaller side. For example, 0.4 × 200 px gives 80 px, so the arc
        // spans 160 px.
        val radius = (size * Math.min(width, height))

        // progress is a percentage of the full circle
        canvas.drawArc(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius,
            startAngle,
            (progress * 360) / 100,
            false,
            paint
        )
    }

    companion object {
        private const val DEFAULT_PROGRESS = 0f
        private const val DEFAULT_STROKE_WIDTH = 5
        private const val DEFAULT_CIRCLE_SIZE = 0.4f
        private const val DEFAULT_START_ANGLE = 270f
        private const val ANIMATION_DURATION = 500L
    }
}
