/*
 * Converts the number to Int, then negates it, so 5 gives -5.
 */
package app.listing

object NegateIntFunction : (Number) -> Int {
    override fun invoke(input: Number) = -input.toInt()
}
