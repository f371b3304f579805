/*
 * Prepares and paints the markup screen. scaleUserBitmap fits the user's image into the measured
 * space and stores the bitmap and text area on the view model. BoxWithConstraintsContent draws a
 * MarkupState's bitmap and markup items and turns pointer drags into down, move and up callbacks.
 * The canvas draws no image while state.scaledBitmap is null.
 */
package app.markup

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.min

/**
 * Scales the user's image to fit the available space, keeping its aspect ratio, and makes that
 * size the area new text is centred in.
 */
suspend fun scaleUserBitmap(viewModel: MarkupViewModel, availableHeight: Float, availableWidth: Float) {
    val image = viewModel.userImageBitmap
    // The smaller ratio keeps both sides inside the space: a 2000x1000 image in 1000x1000 gives
    // min(0.5, 1.0) = 0.5, so 1000x500.
    val scale = min(availableWidth / image.width, availableHeight / image.height)
    val width = (image.width * scale).toInt()
    val height = (image.height * scale).toInt()
    // Scaling runs on the Default dispatcher, off the calling thread.
    viewModel.scaledBitmap = withContext(Dispatchers.Default) {
        Bitmap.createScaledBitmap(image.asAndroidBitmap(), width, height, true).asImageBitmap()
    }
    viewModel.textOffset = Size(width.toFloat(), height.toFloat())
    viewModel.refreshMarkupState()
}

/**
 * Draws the scaled image with the markup over it, and reports each touch's down, moves and up.
 */
@Composable
fun BoxWithConstraintsContent(
    onDown: (x: Float, y: Float) -> Unit,
    onMove: (x: Float, y: Float) -> Unit,
    onUp: (x: Float, y: Float) -> Unit,
    state: MarkupState,
) {
    Canvas(Modifier.fillMaxSize().pointerInput(Unit) {
        // Each gesture reports one down, one move per drag event, and an up at the last position
        // seen; a tap with no drag reports up at the down point.
        awaitEachGesture {
            val down = awaitFirstDown()
            onDown(down.position.x, down.position.y)
            var last = down.position
            drag(down.id) {
                last = it.position
                onMove(last.x, last.y)
            }
            onUp(last.x, last.y)
        }
    }) {
        state.scaledBitmap?.let { drawImage(it) }
        // Finished items are drawn first and the in-progress item last, so it lies on top; text
        // gets its border rectangle before its glyphs.
        drawIntoCanvas { canvas ->
            (state.markupItems + listOfNotNull(state.markupItemInProgress)).forEach { item ->
                when (item) {
                    is MarkupItem.MarkupPath -> canvas.drawPath(item.path, item.paint)
                    is MarkupItem.MarkupText -> {
                        canvas.drawRect(item.borderBounds, item.borderPaint)
                        // Text goes through the native canvas because the Compose Canvas has no
                        // text drawing call.
                        canvas.nativeCanvas.drawText(item.text, item.x, item.y, item.paint)
                    }
                }
            }
        }
    }
}
