/*
 * Yields a negated Int key, so larger numbers come first when values are sorted ascending by this
 * key.
 */
package app.listing

object NegatedIntSorter : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = -(p1 as Number).toInt()
}
