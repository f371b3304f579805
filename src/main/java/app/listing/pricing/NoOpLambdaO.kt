/*
 * An empty () -> Unit object, so calling it has no effect.
 */
package app.listing.pricing

object NoOpLambdaO : () -> Unit {
    override fun invoke() {
    }
}
