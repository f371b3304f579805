/*
 * No-argument callback whose invocation has no effect.
 */
package uistep

object NoOpLambda : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
