/*
 * Holds the markup editor's mutable data and publishes it as LiveData. Callers mutate the plain
 * fields and the list directly, then call refreshMarkupState to push an immutable snapshot to the
 * UI. Stroke and text paints are rebuilt through mediators whenever stroke width or color changes.
 * The create methods fall back to defaults when a setting is null.
 */
package app.markup

import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.toArgb

class MarkupViewModel(val userImageBitmap: ImageBitmap): ViewModel() {
    // Whether any markup items exist
    val hasItemsState: MutableLiveData<Boolean> = MutableLiveData()
    val hasItemsLive: MutableLiveData<Boolean> = hasItemsState

    /**
     * Copied into every snapshot; MarkupScreen draws the overlay only once this is non-null.
     */
    var scaledBitmap: ImageBitmap? = null
    var inProgressItem: MarkupItem? = null
    val markupItems: ArrayList<MarkupItem> = ArrayList()
    var dragStart: Offset? = null
    var dragEnd: Offset? = null
    /**
     * The size of the area that new text is centered in; while it is null, added text is anchored
     * at 0,0.
     */
    var textOffset: Size? = null
    /**
     * The draw mode to restore when a drag ends; the drag release handler writes it back to
     * drawModeState and then clears it.
     */
    var activeDrawMode: DrawMode? = null

    val defaultDrawMode = DrawMode.LINE
    val drawModeState: MutableLiveData<DrawMode?> = MutableLiveData(defaultDrawMode)
    val drawModeLive: MutableLiveData<DrawMode?> = drawModeState

    val defaultColor = Color.Blue
    val colorState: MutableLiveData<Color?> = MutableLiveData(defaultColor)

    private val defaultStrokeWidth = 15F
    val strokeWidthState: MutableLiveData<Float?> = MutableLiveData(defaultStrokeWidth)
    val strokeWidthLive: MutableLiveData<Float?> = strokeWidthState

    private val defaultTextSize = 80F
    private val textSizeState: MutableLiveData<Float?> = MutableLiveData(defaultTextSize)

    private val strokePaint: MediatorLiveData<androidx.compose.ui.graphics.Paint> = MediatorLiveData()
    val textPaint: MediatorLiveData<TextPaint> = MediatorLiveData()

    // Derive the stroke and text paints from changes to stroke width and color
    init {
        // MediatorLiveData only listens to its sources while it has an active observer, so these
        // values can stay null. Callers such as addText fall back to the create methods.
        strokePaint.addSource(strokeWidthLive) { strokePaint.value = createStrokePaint() }
        strokePaint.addSource(colorState) { strokePaint.value = createStrokePaint() }

        // A stroke width change also rebuilds the text paint, but the text paint's size comes from
        // textSizeState, not from the stroke width.
        textPaint.addSource(strokeWidthLive) { textPaint.value = createTextPaint() }
        textPaint.addSource(colorState) { textPaint.value = createTextPaint() }
    }

    // Current markup state observed by the UI
    private val markupStateState: MutableLiveData<MarkupState?> = MutableLiveData(
        MarkupState(
        scaledBitmap = scaledBitmap,
        markupItems = emptyList(),
        markupItemInProgress = null,
        lastTouchOffset = null
    )
    )
    /**
     * The initial snapshot is built while scaledBitmap is still null, so the screen starts without
     * an overlay.
     */
    val markupStateLive: MutableLiveData<MarkupState?> = markupStateState

    fun createStrokePaint(): androidx.compose.ui.graphics.Paint {
        val newPaint = androidx.compose.ui.graphics.Paint()
        // The LiveData types are nullable, so a null value falls back to the defaults of 15 and
        // blue.
        newPaint.strokeWidth = strokeWidthLive.value ?: defaultStrokeWidth
        newPaint.color = colorState.value ?: defaultColor
        newPaint.asFrameworkPaint().isAntiAlias = true
        newPaint.style = PaintingStyle.Stroke
        newPaint.strokeCap = StrokeCap.Round
        newPaint.strokeJoin = StrokeJoin.Round
        return newPaint
    }

    fun createTextPaint(): TextPaint {
        val newPaint = TextPaint()
        newPaint.color = (colorState.value ?: defaultColor).toArgb()
        newPaint.isAntiAlias = true
        newPaint.textSize = textSizeState.value ?: defaultTextSize
        // Centered alignment makes the drawn text's x the horizontal middle, matching how
        // MarkupText.bounds centers its box on x.
        newPaint.textAlign = Paint.Align.CENTER

        return newPaint
    }

    fun setDrawMode(drawMode: DrawMode) {
        drawModeState.value = drawMode
    }

    fun setStrokeWidth(strokeWidth: Float) {
        strokeWidthState.value = strokeWidth
    }

    /**
     * Adds [newText] at the middle of the known area (or at 0,0 without one), with a fixed border.
     */
    fun addText(newText: String) {
        val paint = textPaint.value ?: createTextPaint()
        val relativeBound = Rect()
        paint.getTextBounds(newText.toCharArray(), 0, newText.length, relativeBound)
        val offset = textOffset
        // Example: a textOffset of 1080 by 1920 anchors the text at 540, 960.
        val x = if (offset != null) offset.width / 2 else 0f
        val y = if (offset != null) offset.height / 2 else 0f
        val borderPaint = androidx.compose.ui.graphics.Paint()
        borderPaint.strokeWidth = 10f
        borderPaint.color = Color.LightGray
        borderPaint.asFrameworkPaint().isAntiAlias = true
        borderPaint.style = PaintingStyle.Stroke
        borderPaint.strokeCap = StrokeCap.Round
        borderPaint.strokeJoin = StrokeJoin.Round
        markupItems.add(MarkupItem.MarkupText(newText, paint, x, y, relativeBound, borderPaint))
        refreshMarkupState()
    }

    fun refreshMarkupState() {
        // Pass a copy of the items so a changed list yields an unequal state
        val newMarkupState = MarkupState(
            scaledBitmap = scaledBitmap,
            markupItems = markupItems.toList(),
            markupItemInProgress = inProgressItem,
            lastTouchOffset = dragEnd
        )

        // postValue delivers on the main thread later, while hasItemsState is set at once, so
        // hasItemsLive can update before markupStateLive. Because setValue is used, this method
        // must also be called on the main thread.
        markupStateState.postValue(newMarkupState)
        hasItemsState.value = markupItems.isNotEmpty()
    }
}
