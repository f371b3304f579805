/*
 * Turns canvas touches into edits on MarkupViewModel: TapHandler starts a drag and may lift a text
 * item out of the list, and DragHandler rebuilds the in-progress item on each move. They share
 * dragStart, dragEnd, inProgressItem and drawModeState, and DragHandler does nothing until
 * dragStart is set.
 */
package app.markup

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import kotlin.math.max
import kotlin.math.min

/**
 * Starts a drag. A touch on a text picks that text up to move it, and drawing pauses until the
 * drag ends (MarkupScreen restores [MarkupViewModel.activeDrawMode] then).
 */
class TapHandler(private val viewModel: MarkupViewModel) : (Float, Float) -> Unit {
    override fun invoke(x: Float, y: Float) {
        val touch = Offset(x, y)
        viewModel.dragStart = touch
        viewModel.dragEnd = touch
        // When borders overlap, the text latest in the list wins.
        val text = viewModel.markupItems.lastOrNull { it is MarkupItem.MarkupText && it.borderBounds.contains(touch) }
        if (text != null) {
            viewModel.markupItems.remove(text)
            // Taking the text out of the list and clearing the draw mode sends later moves to
            // DragHandler's move-text branch.
            viewModel.inProgressItem = text
            viewModel.activeDrawMode = viewModel.drawModeState.value
            viewModel.drawModeState.value = null
        }
        viewModel.refreshMarkupState()
    }
}

/**
 * Follows a drag: moves the picked-up text, or reshapes the item being drawn in the current mode.
 */
class DragHandler(private val viewModel: MarkupViewModel) : (Float, Float) -> Unit {
    override fun invoke(x: Float, y: Float) {
        val start = viewModel.dragStart ?: return
        // Text moves by the change since the previous event, so it follows the finger without
        // jumping.
        val previous = viewModel.dragEnd ?: start
        viewModel.dragEnd = Offset(x, y)
        val item = viewModel.inProgressItem
        // A path being drawn keeps its paint; anything else gets a new stroke paint.
        val paint = (item as? MarkupItem.MarkupPath)?.paint ?: viewModel.createStrokePaint()
        val path = Path()
        viewModel.inProgressItem = when (viewModel.drawModeState.value) {
            // With no draw mode and no picked-up text, the in-progress item becomes null.
            null -> (item as? MarkupItem.MarkupText)?.let { it.copy(x = it.x + x - previous.x, y = it.y + y - previous.y) }
            DrawMode.FREEHAND -> {
                // Freehand copies the previous path and extends it; the other shapes are rebuilt
                // from the drag start on every move.
                if (item is MarkupItem.MarkupPath) path.addPath(item.path) else path.moveTo(start.x, start.y)
                path.lineTo(x, y)
                MarkupItem.MarkupPath(path, paint)
            }
            DrawMode.LINE -> {
                path.moveTo(start.x, start.y)
                path.lineTo(x, y)
                MarkupItem.MarkupPath(path, paint)
            }
            DrawMode.OVAL -> MarkupItem.MarkupPath(path.apply { addOval(dragBounds(start, x, y)) }, paint)
            DrawMode.RECTANGLE -> MarkupItem.MarkupPath(path.apply { addRect(dragBounds(start, x, y)) }, paint)
        }
        viewModel.refreshMarkupState()
    }

    /**
     * Sorts the corners so dragging up or left still gives a valid rect: start (50,50) to (10,80)
     * gives (10,50,50,80).
     */
    private fun dragBounds(start: Offset, x: Float, y: Float) =
        Rect(min(start.x, x), min(start.y, y), max(start.x, x), max(start.y, y))
}
