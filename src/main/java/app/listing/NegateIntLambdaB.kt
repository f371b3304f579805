/*
 * Serves as the exit slide offset in AnimatedContentLambda: the value truncated to Int and
 * negated, so 5 gives -5.
 */
package app.listing

object NegateIntLambdaB : (Number) -> Int {
    override fun invoke(it: Number): Int = -(it.toInt())
}
