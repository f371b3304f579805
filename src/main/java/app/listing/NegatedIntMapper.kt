/*
 * Returns the negated Int of a Number, so 2.7 gives -2. Int.MIN_VALUE stays MIN_VALUE on overflow.
 */
package app.listing

object NegatedIntMapper : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = -(p1 as Number).toInt()
}
