/*
 * A shared no-op callback for any place that needs a () -> Unit.
 */
package app.dialog

object EmptyUnitAction : () -> Unit {
    override fun invoke() {
    }
}
