/*
 * Ignores the starting offset of a drag, used as a placeholder callback.
 */
package app.button

import androidx.compose.ui.geometry.Offset

object DragStartNoOp : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
    }
}
