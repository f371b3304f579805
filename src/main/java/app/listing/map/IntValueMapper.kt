/*
 * Maps any Number to Int through toInt; fractions truncate toward zero, so -2.7 becomes -2.
 */
package app.listing.map

private object IntValueMapper : (Number) -> Int {
    override fun invoke(p1: Number): Int = p1.toInt()
}
