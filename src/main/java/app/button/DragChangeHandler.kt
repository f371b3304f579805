/*
 * Converts each horizontal drag event into a step from 1 to 5 across the measured width and passes
 * it to the optional step callback. The event is consumed first, so this happens even when no
 * callback is set.
 */
package app.button

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange

class DragChangeHandler(
    private val widthState: MutableState<Size>,
    private val onStepChange: ((Int) -> Unit)?
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        change.consume()
        val position = change.position.x
        val clamped = position.coerceIn(0f, widthState.value.width)
        val callback = onStepChange ?: return
        // Maps the position onto one of five equal steps (1..5)
        val stepWidth = widthState.value.width / 5
        // With a width of 500, stepWidth is 100, so x 250 gives 2 + 1 = 3, and the right edge 500
        // gives 6, which is coerced to 5. A width of 0 clamps the position to 0, and the first
        // branch returns 1.
        val value = if (clamped == 0f) 1 else ((clamped / stepWidth).toInt() + 1).coerceIn(1, 5)
        callback(value)
    }
}
