/*
 * Casts a value to Number and returns its Int; null or non-numbers throw.
 */
package app.listing.ui

object ToIntLambda2 : Function1<Any?, Int> {
    override fun invoke(value: Any?) = (value as Number).toInt()
}
