/*
 * Truncates the number to Int, then negates it: 3.7 becomes -3.
 */
package app.listing

object NegateIntDescendingFunction : (Number) -> Int {
    override fun invoke(index: Number) = -index.toInt()
}
