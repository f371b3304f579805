/*
 * Function object that truncates a number to Int and negates it, so 2.7 becomes -2.
 */
package app.listing.ui

object NegateLambda : (Number) -> kotlin.Int {
    override fun invoke(p: Number): kotlin.Int = p.toInt().unaryMinus()
}
