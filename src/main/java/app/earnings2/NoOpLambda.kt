/*
 * A single shared no-argument function whose invocation does nothing.
 */
package app.earnings2

object NoOpLambda : () -> Unit {
    override fun invoke() {
    }
}
