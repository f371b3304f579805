/*
 * Plain Number-to-Int conversion; fractional parts are dropped, so 7.99 gives 7.
 */
package app.listing

object ToIntLambdaC : (Number) -> Int {
    override fun invoke(it: Number): Int = it.toInt()
}
