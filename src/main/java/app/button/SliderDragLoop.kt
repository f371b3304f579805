/*
 * Suspends while it listens for horizontal drags in the given pointer scope. Start, end and cancel
 * are ignored, and each drag movement is sent through DragChangeHandler to compute the step.
 */
package app.button

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun SliderDragLoop(
    widthState: MutableState<Size>,
    onStepChange: ((Int) -> Unit)?,
    scope: PointerInputScope
) {
    scope.detectHorizontalDragGestures(
        onDragStart = DragStartNoOp,
        onDragEnd = DragEndNoOp,
        onDragCancel = DragCancelNoOp,
        onHorizontalDrag = DragChangeHandler(widthState, onStepChange)
    )
}
