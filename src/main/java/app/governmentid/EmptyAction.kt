/*
 * A no-op callback for places that require a () -> Unit.
 */
package app.governmentid

object EmptyAction : () -> Unit {
    override fun invoke() { }
}
