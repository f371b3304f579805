/*
 * Shaped avatar image that loads a picture from a URL or bitmap through Coil and draws the
 * person's initials on a solid background when no image is loaded. Callers set content through
 * setBitmap, setInitialsAndUrl or updateContent. Each of them resets the stored state, invalidates
 * the view and calls loadImage. loadImage tries the URL first, then the bitmap, and otherwise
 * falls back to loadUrl with an empty URL. The text paint is rebuilt on each size change so the
 * initials scale with the smaller side.
 */
package com.gardarel.utils.ui.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import com.gardarel.js.R
import coil.imageLoader
import coil.request.ImageRequest
import kotlin.math.min
import shapedimage.ColorConfig
import shapedimage.ShapeType
import shapedimage.ShapedImageView
import androidx.core.content.ContextCompat

/**
 * Avatar filling the largest area possible.
 */
open class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ShapedImageView(context, attrs, defStyleAttr) {
    /**
     * setBitmap clears imageUrl and updateContent clears bitmap, so at most one of the two drives
     * loadImage.
     */
    private var bitmap: Bitmap? = null
    private var fallbackBitmap: Bitmap? = null

    private var initials: String? = null
    private var imageUrl: String? = null

    private var placeholderColor: Int? = null
    private var textPaint: Paint? = null
    /**
     * Must be assigned before updateTextPaint runs in init, which reads its text colour.
     */
    private lateinit var activeColorConfig: ColorConfig

    init {
        // Configure border
        val borderWidth = 2f
        borderPaint.style = Paint.Style.FILL_AND_STROKE
        borderPaint.color = Color.WHITE
        // Converts 2dp to whole pixels; at density 2.625 this gives 5.25, which rounds to 5.
        val borderInDp = context.resources.displayMetrics.let {
            Math.round(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    borderWidth,
                    it,
                ),
            )
        }
        this.borderWidth = borderInDp
        scaleType = ImageView.ScaleType.CENTER_CROP

        // Parse attrs
        setShapeValue(ShapeType.CIRCLE)
        context.theme
            .obtainStyledAttributes(attrs, R.styleable.AvatarView, 0, 0).apply {
                try {
                    // 1 selects a rectangle; any other value, including the default 0, keeps the
                    // circle.
                    val shapeValue = getInteger(R.styleable.AvatarView_shape, 0)
                    setShapeValue(
                        when (shapeValue) {
                            1 -> ShapeType.RECTANGLE
                            else -> ShapeType.CIRCLE
                        },
                    )
                    hasBorder = getBoolean(R.styleable.AvatarView_borderOn, false)
                } finally {
                    recycle()
                }
            }

        contentDescription = context.getString(R.string.profile_photo_content_description)
        activeColorConfig = ColorConfig(
            Color.WHITE,
            ContextCompat.getColor(context, R.color.gray_50),
        )
        // Width and height are still 0 here, so the text size is 0 until onSizeChanged rebuilds
        // the paint.
        updateTextPaint()
        invalidate()
    }

    override fun drawFallback(canvas: Canvas) {
        // Draws the initials only while no image is loaded and the view has a size; textPaint is
        // never null after init.
        if (!imageLoaded && initials != null && width > 0 && height > 0) {
            val paint = textPaint!!
            val text = initials!!
            canvas.drawColor(activeColorConfig.backgroundColor)
            val centerX = canvas.width / 2f
            val centerY = canvas.height / 2f
            val descent = paint.descent()
            // Moves the baseline so the glyphs are centred vertically: ascent -40 and descent 10
            // put the baseline at centerY + 15.
            canvas.drawText(text, centerX, centerY - (paint.ascent() + descent) / 2, paint)
        }
    }

    /**
     * Does nothing in edit mode, so layout previews never start a load.
     */
    override fun loadImage() {
        if (isInEditMode) return

        // A URL takes precedence over a stored bitmap.
        imageUrl?.let {
            loadUrl(it, placeholderColor, fallbackBitmap)
            return
        }

        // The bitmap still goes through Coil, with this view as the request target.
        bitmap?.let { bitmap ->
            val imageLoader = context.imageLoader
            val request = ImageRequest.Builder(context)
                .data(bitmap)
                .target(this)
                .build()
            imageLoader.enqueue(request)
            return
        }

        /* Fallback for missing image. */
        loadUrl("", placeholderColor, fallbackBitmap)
    }

    /**
     * Display the given [bitmap], or just the given [initials] when it's null.
     */
    fun setBitmap(initials: String, bitmap: Bitmap?) {
        setImageBitmap(bitmap)
        // With a null bitmap, imageLoaded stays false, so drawFallback paints the initials.
        imageLoaded = bitmap != null

        this.initials = initials
        // Cleared so loadImage takes the bitmap branch instead of reloading an earlier URL.
        this.imageUrl = null
        this.bitmap = bitmap

        invalidate()
        loadImage()
    }

    /**
     * Remove any image, then show the given [initials] and load the image at [url].
     */
    fun setInitialsAndUrl(initials: String, url: String?) {
        // Passes a no-op completion callback and no fallback bitmap.
        updateContent(
            initials = initials,
            imageUrl = url,
            onLoadComplete = {},
        )
    }

    private fun updateTextPaint() {
        val maxDimension = min(width, height)
        val colorConfig = activeColorConfig
        textPaint = Paint().apply {
            color = colorConfig.textColor
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            // Text is 45% of the smaller side: a 100x80 view gives a text size of 36.
            textSize = maxDimension * 0.45f
            typeface = Typeface.DEFAULT_BOLD
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        // Rebuilt before super so any drawing after the size change uses the new text size.
        updateTextPaint()
        super.onSizeChanged(width, height, oldWidth, oldHeight)
    }

    fun updateContent(
        initials: String,
        imageUrl: String?,
        fallbackBitmap: Bitmap? = null,
        onLoadComplete: (success: Boolean) -> Unit = NoOpBooleanCallback,
    ) {
        // Clears the old image and the loaded flag, so the initials show until a new image loads.
        setImageDrawable(null)
        imageLoaded = false

        this.initials = initials
        this.imageUrl = imageUrl
        // Dropping any earlier bitmap makes loadImage use the URL, or the fallback when the URL is
        // null.
        this.bitmap = null

        this.fallbackBitmap = fallbackBitmap
        setOnLoadComplete(onLoadComplete)

        invalidate()
        loadImage()
    }
}
