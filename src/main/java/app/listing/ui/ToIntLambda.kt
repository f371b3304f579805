/*
 * Function object that converts any Number to Int with toInt, dropping any fraction.
 */
package app.listing.ui

object ToIntLambda : (Number) -> kotlin.Int {
    override fun invoke(p: Number): kotlin.Int = p.toInt()
}
