package app.cards

/**
 * Singleton Int function that returns the negation of its argument.
 */
object NegateIntSecondLambda : Function1<Int, Int> {
    override fun invoke(value: Int): Int {
        return -value
    }
}
