/*
 * Does nothing when a drag is cancelled, used as a placeholder callback.
 */
package app.button

object DragCancelNoOp : () -> Unit {
    override fun invoke() {
    }
}
