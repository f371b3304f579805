/*
 * Makes an element clickable: a long press always plays haptic feedback before its callback, and a
 * tap runs the optional click callback.
 */
package app.listing

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Modifier.conditionalClick(
    onClick: (() -> Unit)?,
    hapticFeedback: HapticFeedback,
    onLongClick: () -> Unit,
): Modifier {
    val onLongClickWithFeedback: () -> Unit = {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        onLongClick()
    }
    // Remembered per onClick, so taps keep one lambda across recompositions; a null onClick leaves
    // the element clickable but makes taps do nothing.
    val onClickAction: () -> Unit = remember(onClick) { { onClick?.invoke() } }
    return combinedClickable(
        onLongClick = onLongClickWithFeedback,
        onClick = onClickAction,
    )
}
