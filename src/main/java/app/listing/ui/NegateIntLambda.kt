/*
 * Negates a numeric argument as an Int; null or non-numbers throw.
 */
package app.listing.ui

private object NegateIntLambda : (Any?) -> Int {
    override fun invoke(p1: Any?): Int {
        return -(p1 as Number?)!!.toInt()
    }
}
