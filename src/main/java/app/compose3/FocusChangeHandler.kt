/*
 * On each focus change, calls onFocused or onUnfocused with the stored node, chosen by isFocused.
 * Null callbacks make it a no-op.
 */
package app.compose3

import androidx.compose.ui.focus.FocusState
import q2.FocusCallbacks
import q2.FocusTarget

class FocusChangeHandler(
    val callbacks: FocusCallbacks?,
    val node: FocusTarget
) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        callbacks?.run {
            (if (focusState.isFocused) this::onFocused else this::onUnfocused).invoke(node)
        }
    }
}
