/*
 * Produces an Int key from a Number argument, dropping fractions, so 4.2 gives 4.
 */
package app.listing

object IntValueSorter : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = (p1 as Number).toInt()
}
