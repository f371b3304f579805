/*
 * Waits on a pointer input scope for taps and reports each single tap through the optional finish
 * callback.
 */
package app.button

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class CollectRatingTask(
    val onFinished: (() -> Unit)?,
) {

    suspend operator fun invoke(

        scrollScope: PointerInputScope

    ) {

        // Because a double-tap handler is given, even an empty one, onTap fires only after the
        // double-tap timeout passes.
        scrollScope.detectTapGestures(
            onDoubleTap = {},
            onLongPress = {},
            onPress = {

            },
            onTap = {

                onFinished?.invoke()

            },
        )


    }
}
