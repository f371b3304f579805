/*
 * Accepts a string and discards it, filling a (String) -> Unit slot.
 */
package app.listing.pricing

object StringNoOpLambdaF : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
