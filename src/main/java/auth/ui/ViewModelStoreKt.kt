/*
 * Exposes the hosting activity's view-model store to a fragment, which throws when detached, and
 * maps position numbers 1 to 3 to names.
 */
package auth.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

val Fragment.requireViewModelStore: ViewModelStore
    get() {
        return requireActivity().viewModelStore
    }

// Names the positions 1 to 3; anything else is "null"
fun positionName(position: Int): String {
    if (position == 1) {
        return "Left"
    }
    if (position == 2) {
        return "Middle"
    }
    if (position == 3) {
        return "Right"
    }
    // Example: positionName(0) or positionName(4) returns the four-letter string "null", not a
    // null reference.
    return "null"
}
