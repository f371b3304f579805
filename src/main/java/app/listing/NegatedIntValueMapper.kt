/*
 * Maps a Number to minus its Int part, so -1.9 gives 1. Long values outside the Int range wrap
 * first.
 */
package app.listing

object NegatedIntValueMapper : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = -(p1 as Number).toInt()
}
