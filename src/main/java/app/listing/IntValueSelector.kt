/*
 * Selects an Int from a Number argument by truncation, so -3.5 gives -3. Null throws.
 */
package app.listing

object IntValueSelector : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = (p1 as Number).toInt()
}
