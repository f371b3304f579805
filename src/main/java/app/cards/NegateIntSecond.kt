package app.cards

/**
 * Returns the negated integer value of a number.
 */
object NegateIntSecond : Function1<Any?, Int> {
    /**
     * Int.MIN_VALUE negates to itself by overflow, and a Long is truncated by toInt first.
     */
    override operator fun invoke(param1: Any?): Int = -(param1 as Number).toInt()
}
