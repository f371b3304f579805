/*
 * A pinch-zoomable, draggable image view that keeps all its transforms in one Matrix applied with
 * ScaleType.MATRIX. onMeasure fits and centres the drawable at scale 1 and records the fitted size
 * in contentWidth and contentHeight. The touch listener passes every event to a
 * ScaleGestureDetector, whose listener multiplies currentScale, and then handles one-finger
 * panning itself. clampTranslation reads the matrix translation back and shifts it so the scaled
 * content stays within the view; it runs after measuring, after each scale step and when a finger
 * lifts.
 */
package com.dranebex.ui.ui.imageviewer

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import androidx.appcompat.widget.AppCompatImageView

import kotlin.math.min

/**
 * Custom ImageView that supports zoom/pinch and movement, without any additional dependencies.
 */
internal class KusZoomImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {

    /**
     * Position of the previous event: each drag step moves the image by the distance from here,
     * then updates it.
     */
    private val lastTouch = PointF()
    private val startTouch = PointF()
    /**
     * Set to DRAG on ACTION_DOWN and to ZOOM when a pinch begins, then reset on finger up; only
     * DRAG enables panning.
     */
    private var touchMode = DEFAULT_MODE

    private val minScale = 1f
    private val maxScale = 3f
    /**
     * Zoom relative to the fitted size, kept within minScale and maxScale by onScale.
     */
    private var currentScale = 1f
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    /**
     * On-screen size of the drawable at scale 1, set by onMeasure; times currentScale it gives the
     * displayed size used for bounds checks.
     */
    private var contentWidth: Float = 0f
    private var contentHeight: Float = 0f

    private var scaleDetector: ScaleGestureDetector? = null
    private var imageMatrix: Matrix? = null
    private val matrixValues = FloatArray(9)
    /**
     * Holds the last measured height, yet it is compared with both width and height below.
     */
    private var lastMeasuredSize: Int = 0

    init {
        isClickable = true
        scaleDetector = ScaleGestureDetector(context, ZoomScaleListener())
        imageMatrix = Matrix()
        setImageMatrix(imageMatrix)
        scaleType = ScaleType.MATRIX
        // Returning true keeps later events of the gesture coming to this listener.
        setOnTouchListener(b@{ v, event ->
            scaleDetector?.onTouchEvent(event)
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouch.set(event.x, event.y)
                    startTouch.set(lastTouch)
                    touchMode = DRAG
                }
                MotionEvent.ACTION_MOVE ->{
                    // While a pinch is active the drag code is skipped, and the listener returns
                    // false after re-applying the matrix itself.
                    if (scaleDetector?.isInProgress == true) {
                        imageMatrix?.getValues(matrixValues)
                        setImageMatrix(imageMatrix)
                        return@b false
                    }
                    if (touchMode == DRAG) {
                        val dX = event.x - lastTouch.x
                        val dY = event.y - lastTouch.y
                        // When the scaled image fits in both directions there is nothing to pan,
                        // so lastTouch is left unchanged.
                        if (contentWidth * currentScale <= viewWidth && contentHeight * currentScale <= viewHeight) return@b true
                        imageMatrix?.postTranslate(dX, dY)
                        lastTouch.set(event.x, event.y)
                    }
                }

                // Panning is not bounded while the finger moves; lifting it snaps the image back
                // inside the limits.
                MotionEvent.ACTION_POINTER_UP,
                MotionEvent.ACTION_UP ->
                {
                    touchMode = DEFAULT_MODE
                    clampTranslation()
                }
            }

            setImageMatrix(imageMatrix)
            true
        })
    }

    /**
     * Works out a single corrective offset per axis and applies it with one postTranslate, leaving
     * the scale unchanged.
     */
    private fun clampTranslation() {
        val imageMatrix = imageMatrix!!
        imageMatrix.getValues(matrixValues)
        //calc current translation
        val transX = matrixValues[Matrix.MTRANS_X]
        val transY = matrixValues[Matrix.MTRANS_Y]

        //check x bounds
        val newWidth = viewWidth.toFloat()
        val currentImageWidth = contentWidth * currentScale
        val clampMin: Float
        val clampMax: Float
        // A smaller image must stay fully visible, so its translation must lie in [0, view -
        // image]; a larger one must cover the view, so it must lie in [view - image, 0].
        if (currentImageWidth <= newWidth) {
            clampMax = (newWidth - currentImageWidth)
            clampMin = 0f
        } else {
            clampMin = (newWidth - currentImageWidth)
            clampMax = 0f
        }
        // Example: view 1000, content 800 at scale 2 gives 1600, so the range is [-600, 0]; a
        // transX of 50 yields xDiff = -50.
        val xDiff: Float = when {
            transX < clampMin -> clampMin - transX
            transX > clampMax -> clampMax - transX
            else -> 0f
        }
        //calculate y diff
        val newHeight = viewHeight.toFloat()
        val currentImageHeight = contentHeight * currentScale
        val clampMinY: Float
        val clampMaxY: Float
        if (currentImageHeight <= newHeight) {
            clampMaxY = (newHeight - currentImageHeight)
            clampMinY = 0f
        } else {
            clampMinY = (newHeight - currentImageHeight)
            clampMaxY = 0f
        }
        val yDiff: Float = when {
            transY < clampMinY -> clampMinY - transY
            transY > clampMaxY -> clampMaxY - transY
            else -> 0f
        }

        if (xDiff != 0f || yDiff != 0f) {
            imageMatrix.postTranslate(xDiff, yDiff)
        }
    }

    /**
     * Dropping these here means onAttachedToWindow must recreate them before touch or measure code
     * dereferences them.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scaleDetector = null
        imageMatrix = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (scaleDetector == null) scaleDetector = ScaleGestureDetector(context, ZoomScaleListener())
        // The copy starts from the matrix the ImageView currently holds, so the displayed position
        // carries over.
        if (imageMatrix == null) imageMatrix = Matrix(getImageMatrix())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Rescales the image when the view size changes
        if ((lastMeasuredSize != viewWidth || lastMeasuredSize != viewHeight)
            && viewWidth != 0 && viewHeight != 0
        ) {
            lastMeasuredSize = viewHeight
            // The image is refitted only when not zoomed; otherwise only the translation is
            // re-clamped.
            if (currentScale == minScale) {
                val drawable = this.drawable ?: return
                if (drawable.intrinsicWidth == 0 || drawable.intrinsicHeight == 0) return
                val bmWidth = drawable.intrinsicWidth
                val bmHeight = drawable.intrinsicHeight
                // Example: a 1000x800 view and a 500x500 bitmap give scaleX 2 and scaleY 1.6, so
                // scale is 1.6; the 800x800 image gets 100 px of X offset and 0 of Y.
                val scaleX = viewWidth / bmWidth.toFloat()
                val scaleY = viewHeight / bmHeight.toFloat()
                val scale = min(scaleX, scaleY)
                imageMatrix!!.setScale(scale, scale)

                // Center the image
                val redundantYSpace = viewHeight - scale * bmHeight
                val redundantXSpace = viewWidth - scale * bmWidth
                val extraTotalYTranslate = redundantYSpace / 2
                val extraTotalXTranslate = redundantXSpace / 2
                imageMatrix!!.postTranslate(extraTotalXTranslate, extraTotalYTranslate)
                // This equals the scaled bitmap size, 800 in the example above.
                contentWidth = viewWidth - 2 * extraTotalXTranslate
                contentHeight = viewHeight - 2 * extraTotalYTranslate
                setImageMatrix(imageMatrix)
            }
            clampTranslation()
        }
    }


    private inner class ZoomScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            var mScaleFactor = detector.scaleFactor
            val origScale = currentScale
            // Example: currentScale 2.5 with factor 1.5 gives 3.75, which is capped to 3, and the
            // applied factor becomes 3 / 2.5 = 1.2.
            currentScale *= mScaleFactor

            if (currentScale > maxScale) {
                currentScale = maxScale
                mScaleFactor = maxScale / origScale
            } else if (currentScale < minScale) {
                currentScale = minScale
                mScaleFactor = minScale / origScale
            }

            // We must make sure the content is always inside the boundaries
            val isContentUnderMinimumScale: Boolean = contentWidth * currentScale <= viewWidth || contentHeight * currentScale <= viewHeight
            when {
                // If content is under minimum scale we should center it
                isContentUnderMinimumScale -> imageMatrix!!.postScale(mScaleFactor, mScaleFactor, viewWidth / 2f, viewHeight / 2f)
                // else we should scale based on the focal position
                else -> {
                    imageMatrix!!.postScale(
                        mScaleFactor,
                        mScaleFactor,
                        detector.focusX,
                        detector.focusY
                    )
                }
            }
            // Each step is re-clamped at once, so a pinch never leaves the content out of bounds.
            clampTranslation()
            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            touchMode = ZOOM
            return true
        }
    }

    companion object {
        private const val DEFAULT_MODE = 0
        private const val DRAG = 1
        private const val ZOOM = 2
    }
}
