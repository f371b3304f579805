/*
 * Base image view that clips its content to a circle or rectangle, optionally inside a white ring,
 * and loads images with Coil. Subclasses call setUp during construction to read attributes and set
 * the default shape, and they implement tryToLoad and drawTextOnCanvas. Each size change rebuilds
 * the clip path and calls tryToLoad. onDraw paints the ring, applies the clip, lets the subclass
 * draw its text, then draws the image inside the same clip.
 */
package com.gardarel.utils.ui.avatar

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.transform.Transformation
import com.gardarel.utils.R
import kotlin.math.roundToInt

abstract class PhotoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * When the view already has a size, setting the shape rebuilds the clip path and reloads
     * through onSizeChanged, because no real size change will trigger that.
     */
    var shape: ProfilePictureShape
        get() = shapeValue
        set(value) {
            shapeValue = value
            if (width > 0 && height > 0) onSizeChanged(width, height, width, height)
            invalidate()
            requestLayout()
        }

    private var path: Path = Path()
    private var padding: Int = 0
    private var hasStroke: Boolean = false

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Read by onSizeChanged and the shape getter; reading it before setUp has run throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var shapeValue: ProfilePictureShape
    protected var imageLoaded: Boolean = false
    /**
     * Called with true or false from URL load results, before imageLoaded is updated, so inside
     * the callback imageLoaded still holds the previous value.
     */
    protected var onLoadComplete: ((Boolean) -> Unit)? = null

    protected fun setUp(
        attrs: AttributeSet? = null,
        shapeInstantiationBlock: ((TypedArray) -> Unit)? = null,
    ) {
        // Two dp rounded to whole pixels, for example 5.25 px at density 2.625 becomes 5; this
        // sets the width of the ring.
        val defaultStrokePadding = adaptDimension(2f, context)

        strokePaint.style = Paint.Style.FILL_AND_STROKE
        strokePaint.color = Color.WHITE
        padding = defaultStrokePadding.toInt()
        scaleType = ScaleType.CENTER_CROP
        shapeValue = ProfilePictureShape.CIRCLE

        context.theme.obtainStyledAttributes(attrs, R.styleable.PhotoView, 0, 0).apply {
            try {
                // Runs before recycle, so a subclass can read its own attributes and replace the
                // CIRCLE default.
                shapeInstantiationBlock?.invoke(this)
                hasStroke = getBoolean(R.styleable.PhotoView_photoview_stroke, false)
            } finally {
                recycle()
            }
        }

        contentDescription = context.getString(R.string.profile_photo_content_description)
    }

    private fun adaptDimension(value: Float, context: Context): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics
        ).roundToInt().toFloat()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val newPath = Path()

        when (shapeValue) {
            ProfilePictureShape.CIRCLE -> {
                val rawRadius = Math.min(w, h) / 2f

                // Shrinking the clip radius by padding leaves part of the full-radius stroke
                // circle visible around the image; for example, a 100 px view with padding 4 clips
                // at radius 46.
                val radius = if (hasStroke) rawRadius - padding else rawRadius

                newPath.addCircle(
                    w / 2f, h / 2f, radius, Path.Direction.CW
                )
            }

            ProfilePictureShape.RECTANGLE -> {
                newPath.addRect(0f, 0f, w.toFloat(), h.toFloat(), Path.Direction.CW)
            }

            else -> {

            }
        }

        path = newPath
        // The size is now known, so loads skipped earlier by loadImageUrl's size check can run.
        tryToLoad()
    }

    override fun onDraw(canvas: Canvas) {
        // The outer save lets the final restore undo the clip from drawCircleOnCanvas; both the
        // text and the image draw inside that clip.
        canvas.save()
        drawCircleOnCanvas(canvas)
        drawTextOnCanvas(canvas)

        canvas.save()
        super.onDraw(canvas)
        canvas.restore()
        canvas.restore()
    }

    private fun drawCircleOnCanvas(canvas: Canvas) {
        if (hasStroke) {
            // Drawn before clipping, so the full-radius circle shows as the ring around the
            // smaller clip.
            canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, strokePaint)
        }

        canvas.clipPath(path)
    }

    abstract fun tryToLoad()

    abstract fun drawTextOnCanvas(canvas: Canvas)

    protected fun loadImageUrl(
        imageUrl: String? = null,
        @DrawableRes placeholderResId: Int? = null,
        placeholderBitmap: Bitmap? = null
    ) {
        // An unsized view skips the request, and onSizeChanged calls tryToLoad again once the view
        // is laid out. A null URL requests nothing.
        if (width <= 0 || height <= 0) return

        if (imageUrl != null) {
            context.imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(imageUrl)
                    .target(this)
                    .transformations(*getTransforms())
                    .apply {
                        placeholderResId?.let { placeholder(it) }
                        placeholderBitmap?.let { placeholder(BitmapDrawable(resources, it)) }
                        listener(object : ImageRequest.Listener {
                            override fun onCancel(request: ImageRequest) {
                                super.onCancel(request)
                            }

                            override fun onStart(request: ImageRequest) {
                                super.onStart(request)
                            }

                            override fun onSuccess(
                                request: ImageRequest, metadata: ImageResult.Metadata
                            ) {
                                super.onSuccess(request, metadata)
                                onLoadComplete?.invoke(true)
                                imageLoaded = true
                            }

                            override fun onError(request: ImageRequest, throwable: Throwable) {
                                super.onError(request, throwable)
                                onLoadComplete?.invoke(false)
                                imageLoaded = false
                            }
                        })
                    }
                    .build()
            )
        }
    }

    /**
     * These transformations apply only to URL loads; loadImageBitmap ignores them and also skips
     * the size check.
     */
    open fun getTransforms(): Array<Transformation> = arrayOf()

    protected fun loadImageBitmap(bitmap: Bitmap) {
        context.imageLoader.enqueue(
            ImageRequest.Builder(context)
                .data(bitmap)
                .target(this)
                .build()
        )
    }
}
