/*
 * Callable object that writes each TextLayoutResult it receives into the given mutable state,
 * replacing the previous value.
 */
package app.button

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class RatingStateSetter(
    private val state: MutableState<TextLayoutResult?>
) : Function1<TextLayoutResult, Unit> {
    override operator fun invoke(result: TextLayoutResult) {
        state.value = result
    }
}
