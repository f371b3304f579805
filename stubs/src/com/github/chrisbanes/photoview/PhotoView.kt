// Stand-in for PhotoView (com.github.chrisbanes:PhotoView is not served): an ImageView that reports taps
// outside the drawn photo and flings, with only the members the app calls.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    /** Called with the view when a tap lands outside the photo's drawn bounds. */
    fun interface OnOutsidePhotoTapListener {
        fun onOutsidePhotoTap(imageView: ImageView)
    }

    /** Called on a fling; true when it handled the fling. */
    fun interface OnSingleFlingListener {
        fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean
    }

    /** Keeps the photo's display state; resetting it shows the whole photo again. */
    inner class Attacher {
        fun reset() {
            imageMatrix = null
            scaleType = ScaleType.FIT_CENTER
        }

        /** Fits the photo anew, after its drawable changed. */
        fun update() = reset()
    }

    val attacher: Attacher? = Attacher()
    private var outsideTapListener: OnOutsidePhotoTapListener? = null
    private var flingListener: OnSingleFlingListener? = null

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val bounds = drawable?.let { RectF(it.bounds).also(imageMatrix::mapRect) }
            if (bounds == null || !bounds.contains(e.x, e.y)) outsideTapListener?.onOutsidePhotoTap(this@PhotoView)
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float) =
            flingListener?.onFling(e1, e2, velocityX, velocityY) ?: false
    })

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    fun setOnOutsidePhotoTapListener(listener: OnOutsidePhotoTapListener) {
        outsideTapListener = listener
    }

    fun setOnSingleFlingListener(listener: OnSingleFlingListener) {
        flingListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = gestures.onTouchEvent(event) || super.onTouchEvent(event)
}
