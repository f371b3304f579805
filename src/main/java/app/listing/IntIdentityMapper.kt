/*
 * Casts its argument to Number and returns its Int value, truncating 2.7 to 2. Null or non-Number
 * input throws.
 */
package app.listing

object IntIdentityMapper : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = (p1 as Number).toInt()
}
