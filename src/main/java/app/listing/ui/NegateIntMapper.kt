/*
 * Converts a Number to Int and negates it, so 5 becomes -5.
 */
package app.listing.ui

internal object NegateIntMapper : (Any?) -> Int {
    override fun invoke(value: Any?): Int {
        return -(value as Number).toInt()
    }
}
