/*
 * Converts a Number to Int and negates it, so 3.7 becomes -3.
 */
package app.listing.ui

internal object NegateIntMapperB : (Any?) -> Int {
    override fun invoke(value: Any?): Int {
        return -(value as Number).toInt()
    }
}
