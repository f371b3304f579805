/*
 * Converts a Number to Int and negates it; non-Number input throws.
 */
package app.listing.ui

internal object NegateIntMapperC : (Any?) -> Int {
    override fun invoke(value: Any?): Int {
        return -(value as Number).toInt()
    }
}
