package com.gardarel.appresources.material3.components

import androidx.compose.foundation.gestures.f
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * selectionAction is nullable; when it is null, the first lambda passed to f does nothing.
 */
class RatingStarTapHandler(val selectionAction: (() -> Unit)?) : PointerInputEventHandler {
    // Runs the selection action as soon as the star is pressed.
    override suspend fun PointerInputScope.invoke() = f(
        { selectionAction?.invoke() },
        TapPressCallbacks(),
        TapGestureConfig(0),
        selectionActionWrapper(selectionAction, 0),
    )
}
