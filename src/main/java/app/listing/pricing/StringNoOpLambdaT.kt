/*
 * Drops its string argument, so invoking it has no effect.
 */
package app.listing.pricing

object StringNoOpLambdaT : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
