/*
 * Draws an image clipped to a circle or rectangle, loaded through Coil, with a subclass's fallback
 * painted inside the same clip. loadUrl clears imageLoaded, enqueues a request, and on completion
 * sets the drawable and reports success or failure to the listener from setOnLoadComplete. onDraw
 * rebuilds the clip from the current size and shape on every draw. It paints the border under the
 * clip first, then draws the image and the fallback inside it.
 */
package shapedimage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import coil.imageLoader
import coil.request.ImageRequest
import kotlin.math.min

enum class ShapeType { CIRCLE, RECTANGLE }

data class ColorConfig(val textColor: Int, val backgroundColor: Int)

/**
 * An image clipped to a circle or rectangle, with an optional border drawn behind it. Subclasses
 * draw a fallback while no image has loaded and decide what to load.
 */
abstract class ShapedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * The border is drawn as a filled shape under the clipped image, so only a borderWidth-wide
     * ring of it stays visible.
     */
    val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * In pixels. It is read only while hasBorder is true.
     */
    var borderWidth = 0
    var hasBorder = false
    /**
     * Becomes true only in the success target, so a failed load leaves it false.
     */
    var imageLoaded = false
    private var shapeType = ShapeType.CIRCLE
    /**
     * Until a listener is set, load results are reported to this no-op.
     */
    private var onLoadComplete: (Boolean) -> Unit = {}
    private val clipPath = Path()

    abstract fun drawFallback(canvas: Canvas)

    abstract fun loadImage()

    /**
     * Only a redraw is needed, since onDraw rebuilds the clip from this value.
     */
    fun setShapeValue(shapeType: ShapeType) {
        this.shapeType = shapeType
        invalidate()
    }

    fun setOnLoadComplete(onLoadComplete: (Boolean) -> Unit) {
        this.onLoadComplete = onLoadComplete
    }

    /** Loads [url]; an empty url or a failed load shows [fallbackBitmap] on [placeholderColor]. */
    fun loadUrl(url: String, placeholderColor: Int?, fallbackBitmap: Bitmap?) {
        imageLoaded = false
        val request = ImageRequest.Builder(context)
            .data(url.ifEmpty { null })
            .placeholder(placeholderColor?.let { ColorDrawable(it) })
            .error(fallbackBitmap?.let { BitmapDrawable(resources, it) })
            .target(
                onSuccess = {
                    setImageDrawable(it)
                    imageLoaded = true
                    onLoadComplete(true)
                },
                onError = {
                    setImageDrawable(it)
                    onLoadComplete(false)
                }
            )
            .build()
        // The request runs asynchronously, so imageLoaded stays false until the success target
        // runs.
        context.imageLoader.enqueue(request)
    }

    override fun onDraw(canvas: Canvas) {
        // Example: a 100×100 view with borderWidth 4 gets a border circle of radius 50 and an
        // image clip of radius 46, which leaves a 4px ring.
        val inset = if (hasBorder) borderWidth.toFloat() else 0f
        clipPath.reset()
        when (shapeType) {
            ShapeType.CIRCLE -> {
                // The shorter side sets the radius, so on a non-square view the circle stays
                // centred and fits.
                val radius = min(width, height) / 2f
                if (hasBorder) canvas.drawCircle(width / 2f, height / 2f, radius, borderPaint)
                clipPath.addCircle(width / 2f, height / 2f, radius - inset, Path.Direction.CW)
            }
            ShapeType.RECTANGLE -> {
                // The whole view is filled with the border paint, and the image clip is inset by
                // borderWidth on every side.
                if (hasBorder) canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), borderPaint)
                clipPath.addRect(inset, inset, width - inset, height - inset, Path.Direction.CW)
            }
        }
        // save and restore keep the clip to the image and the fallback, so later drawing is not
        // clipped.
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        drawFallback(canvas)
        canvas.restore()
    }
}
