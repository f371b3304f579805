/*
 * Does nothing when a drag ends, used as a placeholder callback.
 */
package app.button

object DragEndNoOp : () -> Unit {
    override fun invoke() {
    }
}
