/*
 * Negates the truncated Int value, for example 5 gives -5. Null or non-Number input throws.
 */
package app.listing

object NegatedIntSelector : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = -(p1 as Number).toInt()
}
