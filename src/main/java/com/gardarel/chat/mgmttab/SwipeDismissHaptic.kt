/*
 * Performs long-press haptic feedback only while the locked-direction state is true, and does
 * nothing otherwise.
 */
package com.gardarel.chat.mgmttab

import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

private suspend fun swipeDismissHaptic(targetDirectionLocked: State<Boolean>, hapticFeedback: HapticFeedback) {
    if (targetDirectionLocked.value) {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
    }
}
