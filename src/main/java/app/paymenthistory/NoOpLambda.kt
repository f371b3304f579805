/*
 * A shared zero-argument callback that does nothing when invoked.
 */
package app.paymenthistory

object NoOpLambda : () -> Unit {
    override fun invoke() {}
}
