/*
 * Turns the x position of a touch-down event into a step from 1 to 5 across the measured width and
 * passes it to the optional callback. Every event returns true, whether or not it is a down event.
 */
package app.button

import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size

class TouchFractionHandler(
    private val widthState: MutableState<Size>,
    private val onStepChange: ((Int) -> Unit)?
) : (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val callback = onStepChange
            if (callback != null) {
                val position = event.x
                // Maps the touch position onto one of five equal steps (1..5)
                val stepWidth = widthState.value.width / 5
                // With a width of 300, stepWidth is 60, so x 130 gives 2 + 1 = 3. Positions past
                // the right edge are coerced to 5.
                val value = if (position == 0f) 1 else ((position / stepWidth).toInt() + 1).coerceIn(1, 5)
                callback(value)
            }
        }
        return true
    }
}
