/*
 * Plays a long-press haptic pulse on each invocation, then runs the optional completion callback,
 * which is skipped when null.
 */
package app.listing

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

class ClickAction(
    val selectionHandler: HapticFeedback,
    val onComplete: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        selectionHandler.performHapticFeedback(HapticFeedbackType.LongPress)
        onComplete?.invoke()
    }
}
