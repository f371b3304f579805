/*
 * Converts the number to Int, truncating toward zero, then negates it: 2.7 gives -2.
 */
package app.listing

object NegateIntLambdaAlt : (Number) -> Int {
    override fun invoke(it: Number): Int = -(it.toInt())
}
